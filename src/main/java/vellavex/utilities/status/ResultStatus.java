/*
 * A Status of this plug-in with an empty message that also carries a result. The constructor is
 * private, so the factory methods can build only OK and CANCEL statuses.
 */
package vellavex.utilities.status;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import vi.status.nodsl.base.IResultStatus;

public class ResultStatus<T> extends Status implements IResultStatus<T>
{
	private static final String PLUGIN_ID = "vellavex.commonresources";

	private final T _result;

	private ResultStatus(int severity, T result)
	{
		super(severity, PLUGIN_ID, "");
		_result = result;
	}

	@Override
	public T getResult()
	{
		return _result;
	}

	public static <T> IResultStatus<T> createOK(T result)
	{
		return new ResultStatus<>(IStatus.OK, result);
	}

	public static <T> IResultStatus<T> createCancel(T result)
	{
		return new ResultStatus<>(IStatus.CANCEL, result);
	}
}
