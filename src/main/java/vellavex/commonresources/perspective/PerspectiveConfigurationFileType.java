package vellavex.commonresources.perspective;

/** enumeration of the configuration file types
 *  known by the plugin.
 **/ 
public enum PerspectiveConfigurationFileType
{
	// workbench fragment configuration
	PERSPECTIVECONFIGURATIONFILE("workbenchFragment.xmi"),
	// icon of the perspective
	PERSPECTIVEICON("perspectiveIcon.png"),
	// custom properties model and meta file
	USECASEEDITORCONFIGURATIONFILE("configPropertyCustom.xmi"),
	// navigator view model and meta file
	NAVIGATORVIEWCONFIGURATIONFILE("configPropertyNavigation.xmi"),
	// navigation filter configuration
	FILTERCONFIGURATIONFILE("filterConfiguration.xml"),
	// localization file for custom properties
	USECASEEDITORNLSFILE("configPropertyCustomNLS"),
	// localization file for navigator view properties
	NAVIGATORVIEWNLSFILE("configPropertyNavigationNLS"),
	// localization file for custom filter description and name
	FILTERNLSFILE("filterConfigurationNLS"),
	// managed information file
	MANAGEDINFOFILE(".managed");
	
	// holds the fixed filename of the file in the cache
	private String _localCacheFileName;
	
	/** Creates a file type with the given cache file name.
	 **/ 
	PerspectiveConfigurationFileType(String localCacheFileName)
	{
		// Names are fixed per type. The three NLS types carry no file extension, unlike the
		// others.
		_localCacheFileName = localCacheFileName;
	}
	
	/** @return Filename of the cache file for further reference.
	 **/ 
	public String getLocalCacheFileName()
	{
		// The name is returned unchanged, with no path or suffix added.
		return _localCacheFileName;
	}
}
