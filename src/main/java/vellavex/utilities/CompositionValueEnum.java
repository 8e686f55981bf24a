package vellavex.utilities;

/**
 * Selects the values of a composition to check: all, any, or one by position.
 */
public enum CompositionValueEnum
{
	ALLVALUES,
	ANYVALUE,
	VALUE1,
	VALUE2,
	VALUE3,
	VALUE4
}
