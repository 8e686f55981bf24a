package vellavex.commonresources.execunit;

/**
 * This class stores the name of an executableUnit, a userReadableName and the pluginName.
 */
public class ExecutableUnitEntry {

    /**
     * The contructor sets the fields to the given values
     *
     * @param userReadableName
     *            user readble name
     * @param executableUnit
     *            the class name of the executableUnit
     * @param executableUnitID
     *            the id of the executableUnit
     * @param pluginName
     *            the name of the plugin
     */
    public ExecutableUnitEntry(final String userReadableName, final String executableUnit, final String executableUnitID, final String pluginName) {
        // No value is checked, so null names and IDs are stored as given.
        _userReadableName = userReadableName;
        _executableUnit = executableUnit;
        _executableUnitID = executableUnitID;
        // Goes through the setter, so a subclass overriding setPluginName sees this call before
        // its own constructor runs.
        setPluginName(pluginName);
    }

    /**
     * Sets the userReadableName
     *
     * @param userReadableName
     */
    public void setUserReadableName(final String userReadableName) {
        // All fields stay mutable after construction, so holders of an entry see later changes.
        _userReadableName = userReadableName;
    }

    /**
     * Returns the userReadableName
     *
     * @return userReadableName
     */
    public String getUserReadableName() {
        return _userReadableName;
    }

    /**
     * Sets the executableUnit name
     *
     * @param executableUnit
     */
    public void setExecutableUnit(final String executableUnit) {
        _executableUnit = executableUnit;
    }

    /**
     * Returns the executableUnit name
     *
     * @return executableUnit name
     */
    public String getExecutableUnit() {
        // Holds a class name as text; nothing here loads or checks the class.
        return _executableUnit;
    }

    /**
     * Sets the executableUnit ID
     *
     * @param executableUnitID
     */
    public void setExecutableUnitID(final String executableUnitID) {
        _executableUnitID = executableUnitID;
    }

    /**
     * Returns the executableUnit ID
     *
     * @return executableUnitID
     */
    public String getExecutableUnitID() {
        return _executableUnitID;
    }

    /**
     * Sets the pluginName
     *
     * @param pluginName
     */
    public void setPluginName(final String pluginName) {
        _pluginName = pluginName;
    }

    /**
     * Returns the pluginName
     *
     * @return pluginName
     */
    public String getPluginName() {
        return _pluginName;
    }

    /**
     * The userReadableName
     */
    private String _userReadableName;

    /**
     * The executableUnit class name
     */
    private String _executableUnit;

    /**
     * The executableUnit ID
     */
    private String _executableUnitID;

    /**
     * The pluginName
     */
    private String _pluginName;

}
