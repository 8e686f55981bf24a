/*
 * Declares an empty marker interface with no methods.
 */
package vellavex.commonresources.utils;

public interface ICountingElementContentView { }
