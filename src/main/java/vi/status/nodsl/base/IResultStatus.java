package vi.status.nodsl.base;

import org.eclipse.core.runtime.IStatus;

/**
 * A status that carries the result of the operation it reports on.
 */
public interface IResultStatus<T> extends IStatus
{
	T getResult();
}
