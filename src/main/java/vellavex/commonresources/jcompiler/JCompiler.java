package vellavex.commonresources.jcompiler;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.compiler.CompilationProgress;
import org.eclipse.jdt.core.compiler.batch.BatchCompiler;

/** Compiler class wrapper. Serves as wrapper to the eclipse
 **  compiler to make it easier to use.
 **/ 
public class JCompiler
{
	// arguments for the compiler
	private JCompilerArgs _compArgs = null;
	// thread that the compile is running in
	private Thread _compileThread = null;
	// compile was successful
	private boolean _compileSuccess = false;
	// output stream to read output
	private StringWriter _stdout = null;
	// error stream to read errors
	private StringWriter _stderr = null;
	
	/** Creates a compiler for the supplied arguments.
	 **/ 
	public JCompiler(JCompilerArgs theCompilerArgs)
	{
		_compArgs = theCompilerArgs;
	}
	
	/** Runs the compile.
	 * @param theMonitor monitor to show progress or null.
	 * @return True, if successfully compiled.
	 **/ 
	public boolean runCompile(final IProgressMonitor theMonitor)
	{
		// reset compile flag
		_compileSuccess = false;
		// recreate output streams
		_stdout = new StringWriter();
		_stderr = new StringWriter();

		// execute compile
		if(_compArgs != null && _compArgs.checkArgs() == true)
		{
			try
			{
				// set compile thread
				_compileThread = new Thread()
						{
							@Override
							public void run()
							{
								// set verbose to false
								_compArgs.setVerbose(false);
								
								// create creation progress to show progress
								CompilationProgress progress = new CompilationProgress()
										{
											private String _taskName = null;
											private int _worked = 0;
											private int _remainingWork = 0;
											
											@Override
											public void worked(int workIncrement, int remainingWork)
											{
												_worked += workIncrement;
												
												if(theMonitor != null)
												{
													// When the compiler reports a new total, the task
													// restarts with that total and the accumulated work
													// is replayed. For example, begin(100) then
													// worked(10, 90) gives beginTask(90) and worked(10),
													// while a later worked(5, 90) reports only 5.
													if(remainingWork != _remainingWork)
													{
														// monitor is set but remaining work changed
														theMonitor.beginTask(_taskName, remainingWork);
														_remainingWork = remainingWork;
														
														// worked so far
														theMonitor.worked(_worked);
													}
													else
													{
														theMonitor.worked(workIncrement);
													}
												}
											}
											
											@Override
											public void setTaskName(String name)
											{
												_taskName = name;
												if(theMonitor != null)
												{
													theMonitor.setTaskName(name);
												}
											}
											
											@Override
											public boolean isCanceled()
											{
												// abortCompile interrupts this thread, which
												// cancels the compile as the monitor does.
												if(Thread.currentThread().isInterrupted())
												{
													return true;
												}
												if(theMonitor != null)
												{
													return theMonitor.isCanceled();
												}
												
												return false;
											}
											
											@Override
											public void done()
											{
												if(theMonitor != null)
												{
													theMonitor.done();
												}
											}
											
											@Override
											public void begin(int remainingWork)
											{
												_remainingWork = remainingWork;
												
												if(theMonitor != null)
												{
													theMonitor.beginTask(_taskName, remainingWork);
												}
											}
										};
								
								// Output goes to the instance writers, so getLastStandardOutput
								// and getLastErrorOutput return it after the thread ends.
								_compileSuccess = BatchCompiler.compile(
									_compArgs.toString(),
									new PrintWriter(_stdout),
									new PrintWriter(_stderr),
									progress);
								
								printLastStandardOutput(System.out);
								printLastErrorOutput(System.err);								
							}
						};
						
				// start compile
				_compileThread.start();
				try
				{
					// wait for complete compile, block.
					_compileThread.join();
				}
				catch (InterruptedException e)
				{
					System.err.println("compile was interrupted");
					abortCompile();
					Thread.currentThread().interrupt();
				}
			}
			finally
			{
				// This runs even if starting the thread throws, so the monitor may receive done()
				// twice.
				if(theMonitor != null)
				{
					// ensure monitor is set to done
					theMonitor.done();
				}
			}
		}
		else
		{
			System.err.println("could not compile!");
			_compileSuccess = false;
		}
		
		return _compileSuccess;
	}
	
	/** @return Error output of the last compile. If there is no
	 *           compile, null is returned.
	 **/ 
	public String getLastErrorOutput()
	{
		// Null only before the first runCompile call; after that it is at least an empty string.
		if(_stderr == null)
		{
			return null;
		}
		
		return _stderr.toString();
	}
	
	/** @return Standard output of the last compile. If there is no
	 *           compile, null is returned.
	 **/ 
	public String getLastStandardOutput()
	{
		if(_stdout == null)
		{
			return null;
		}
		
		return _stdout.toString();
	}

	
	/** @param out PrintStream to write the standard output to if available.
	 **/ 
	public void printLastStandardOutput(PrintStream out)
	{
		if(_stdout != null)
		{
			out.println(_stdout);
		}
	}
	
	/** @param out PrintStream to write the error output to if available.
	 **/ 
	public void printLastErrorOutput(PrintStream out)
	{
		if(_stderr != null)
		{
			out.println(_stderr);
		}
	}
	
	/** Aborts the compile.
	 **/ 
	public void abortCompile()
	{
		if(_compileThread != null)
		{
			// Sets the interrupt flag, which the compile's progress reports as cancelled, and
			// returns at once.
			_compileThread.interrupt();
			System.err.println("compiler aborted!");
		}
	}
}
