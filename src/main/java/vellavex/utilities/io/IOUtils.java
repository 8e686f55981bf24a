package vellavex.utilities.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

public final class IOUtils
{
	private static final int BUFFER_SIZE = 8192;

	private IOUtils()
	{
		// Do not instantiate
	}

	/**
	 * Copies everything from in to out.
	 *
	 * @param closeIn closes the input stream afterwards, also when copying fails
	 * @param closeOut closes the output stream afterwards, also when copying fails
	 * @param monitor told of every block copied, may be null
	 * @return the number of bytes copied
	 */
	public static long copy(InputStream in, OutputStream out, boolean closeIn, boolean closeOut, IProgressMonitor monitor)
		throws IOException
	{
		try
		{
			byte[] buffer = new byte[BUFFER_SIZE];
			long count = 0;
			int read;
			while ((read = in.read(buffer)) != -1)
			{
				out.write(buffer, 0, read);
				count += read;
				if (monitor != null)
				{
					monitor.worked(read);
				}
			}
			out.flush();
			return count;
		}
		finally
		{
			try
			{
				if (closeIn)
				{
					in.close();
				}
			}
			finally
			{
				if (closeOut)
				{
					out.close();
				}
			}
		}
	}
}
