package vellavex.commonresources.jcompiler;

import java.io.File;
import java.util.Collection;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/** Compiler arguments builder.
 **/ 
public class JCompilerArgs
{
	// save path seperator / or \\
	private String _pathSeperator = "/";
	
	// class path passed to the compiler
	private String _classPath = null;
	// build dir path root directory
	private String _buildDir = null;
	// src dir
	private String _srcDir = "src";
	// specific src files, quoted absolute paths separated by spaces
	private String _srcFiles = null;
	// output dir
	private String _outputDir = "classes";
	// no warning
	private boolean _nowarn = true;
	// verbose
	private boolean _verbose = true;
	// debug
	private boolean _debugInfo = false;
	// target
	private String _target = DEFAULT_COMPILER_LEVEL;
	// source
	private String _source = DEFAULT_COMPILER_LEVEL;
	// compiler log file
	private String _compilerLogFile = null;
	// encoding
	private String _encoding = null;
	// number of errors to allow before stopping, only values above 0 are passed
	private int _xmaxErrs = 0;
	// enable annotation processing
	private boolean _annotationProcessingEnabled = true;
	// set default compiler level
	public static final String DEFAULT_COMPILER_LEVEL = "1.8";
	public static final String JCOMPILER_ENCODING_UTF8 = "UTF-8";

	
	/** @return The current eclipse set Java compiler compliance or the default compiler level.
	 **/ 
	public static String getJavaCompilerCompliance()
	{
		// check if compiler compliance is set differently by the user
		String compliance = JavaCore.getOption(JavaCore.COMPILER_COMPLIANCE);
		if(compliance != null)
		{
			// A compliance equal to the JavaCore default counts as unset, so
			// DEFAULT_COMPILER_LEVEL is returned instead of that default.
			Object defaultCompliance =
				JavaCore.getDefaultOptions().get(JavaCore.COMPILER_COMPLIANCE);
			if(compliance.equals(defaultCompliance) == false)
			{
				return compliance;
			}
		}
		
		return DEFAULT_COMPILER_LEVEL;
 	}
	
	/** @param javaProject Project to get compliance for.
	 * @return The currently used Java compiler compliance
	 *          for the supplied project.
	 **/ 
	public static String getJavaCompilerCompliance(IJavaProject javaProject)
	{
		// A missing or nonexistent project falls back to the workspace-wide setting.
		if(javaProject == null || javaProject.exists() == false)
		{
			return getJavaCompilerCompliance();
		}
		
		// Passing false reads only the project's own setting, which is null when the project has
		// none.
		String compliance =
			javaProject.getOption(JavaCore.COMPILER_COMPLIANCE, false);
		
		if(compliance != null)
		{
			return compliance;
		}
		
		return getJavaCompilerCompliance();
	}
	
	/** @return Class path variable.
	 **/ 
	public String getClassPath()
	{
		return _classPath;
	}
	
	/** @param path Class path variable to pass to the compiler.
	 **/ 
	public void setClassPath(String path)
	{
		this._classPath = path;
	}
	
	/** @return Build directory path root directory.
	 **/ 
	public String getBuildDir()
	{
		return _buildDir;
	}

	/** set the buildDir.
	 * @param theBuildDir The buildDir to set.
	 */
	public void setBuildDir(String theBuildDir)
	{
		_buildDir = theBuildDir;
	}
	
	/** @return Output directory.
	 **/ 
	public String getOutputDir()
	{
		return _outputDir;
	}

	/** set the outputDir.
	 * @param theOutputDir The outputDir to set.
	 */
	public void setOutputDir(String theOutputDir)
	{
		_outputDir = theOutputDir;
	}
	
	/** @return The directory for the compile source files.
	 **/ 
	public String getSrcDir()
	{
		return _srcDir;
	}
	
	/** set the source directory.
	 * @param theSrcDir The source directory to set.
	 */
	public void setSrcDir(String theSrcDir)
	{
		_srcDir = theSrcDir;
	}
	
	/** Sets the source files to use in the compile process.
	 * @param sourceFiles Files to set.
	 */
	public void setSrcFiles(Collection<File> sourceFiles)
	{
		// Each path is quoted and followed by a space, and the trailing space is trimmed. Files
		// /a/A.java and /b/B.java give "/a/A.java" "/b/B.java", each in quotes. An empty
		// collection yields "" rather than null, so checkArgs passes and no source directory is
		// appended.
		_srcFiles = "";
		for(File file : sourceFiles)
		{
			_srcFiles = _srcFiles + "\"" + file.getAbsolutePath() + "\" ";
		}
		_srcFiles = _srcFiles.trim();
	}
	
	/** Sets only one source file.
	 **/ 
	public void setSrcFile(File sourceFile)
	{
		// Replaces any list set by setSrcFiles.
		_srcFiles = "\"" + sourceFile.getAbsolutePath() + "\"";
	}
	
	/** @return Name of the compiler log file.
	 **/ 
	public String getCompilerLogFile()
	{
		return _compilerLogFile;
	}

	/** set the compiler log file
	 * @param theCompilerLogFile The compilerLogFile to set.
	 */
	public void setCompilerLogFile(String theCompilerLogFile)
	{
		_compilerLogFile = theCompilerLogFile;
	}
	
	/** @return True if debug mode should be used.
	 **/ 
	public boolean isDebugInfo()
	{
		return _debugInfo;
	}
	
	/** @param theDebugInfo True if the compiler should use debug mode.
	 **/ 
	public void setDebugInfo(boolean theDebugInfo)
	{
		_debugInfo = theDebugInfo;
	}
	
	/** @return True if no warnings should be used.
	 **/ 
	public boolean isNowarn()
	{
		return _nowarn;
	}
	
	/** @param theNowarn True if no warnings should be used.
	 **/ 
	public void setNowarn(boolean theNowarn)
	{
		_nowarn = theNowarn;
	}
	
	/** @return Path parameter seperator character.
	 **/ 
	public String getPathSeperator()
	{
		return _pathSeperator;
	}
	
	/** @param thePathSeperator Path parameter seperator character.
	 **/ 
	public void setPathSeperator(String thePathSeperator)
	{
		_pathSeperator = thePathSeperator;
	}
	
	/** @return Target for the compiler.
	 **/ 
	public String getTarget()
	{
		return _target;
	}
	
	/** @param theTarget Target for the compiler.
	 **/ 
	public void setTarget(String theTarget)
	{
		_target = theTarget;
	}
	
	/** @param source Source level that the java code
	 *        should be compiled with.
	 **/ 
	public void setSource(String source)
	{
		_source = source;
	}
	
	/** @return True, if the compile should run verbose.
	 **/ 
	public boolean isVerbose()
	{
		return _verbose;
	}
	
	/** @param theVerbose True, if the compile should run verbose.
	 **/ 
	public void setVerbose(boolean theVerbose)
	{
		_verbose = theVerbose;
	}
	
	/** @param encoding Encoding to use in the compiler. Regard java
	 *        encoding strings. Use null to use default.
	 **/ 
	public void setEncoding(String encoding)
	{
		_encoding = encoding;
	}
	
	/** @return Encoding argument that will be set to the compiler.
	 **/ 
	public String getEncoding()
	{
		return _encoding;
	}
	
	/** @param maxErrs Amount of errors that should end the compile process.
	 *      Values of 0 or below pass no limit to the compiler.
	 **/ 
	public void setMaxErrs(int maxErrs)
	{
		_xmaxErrs = maxErrs;
	}
	
	/** @return True, if java annotations should be processed.
	 **/ 
	public boolean isAnnotationProcessingEnabled()
	{
		return _annotationProcessingEnabled;
	}
	
	/** @param annotationProcessingEnabled True to process java compile-time annotations.
	 **/ 
	public void setAnnotationProcessingEnabled(boolean annotationProcessingEnabled)
	{
		this._annotationProcessingEnabled = annotationProcessingEnabled;
	}
	
	
	/** @return True, if the args are ok to use them
	 *          in the compilation process.
	 **/ 
	public boolean checkArgs()
	{
		// A class path is required, plus either a build directory or explicit source files.
		if(_classPath == null)
		{
			return false;
		}				
		if(_buildDir == null && _srcFiles == null)
		{
			return false;
		}
		
		return true;
	}
	
	/** {@inheritDoc}
	 **/ 
	@Override
	public String toString()
	{
		// Every option starts with a leading space, so the result begins with a blank.
		StringBuffer args = new StringBuffer();
		
		if(_nowarn)
		{
			args.append(" -nowarn");
		}
		if(_verbose)
		{
			args.append(" -verbose");
		}
		if(_debugInfo)
		{
			args.append(" -g");
		}
		if(_xmaxErrs > 0)
		{
			args.append(" -Xmaxerrs " + _xmaxErrs);
		}
		if(_compilerLogFile != null)
		{
			args.append(" -log \"" + _compilerLogFile + "\"");
		}
		
		// These three options are always passed, whatever the setters say.
		args.append(" -showversion -time -maxProblems 10");
		if(_encoding != null)
		{
			args.append(" -encoding " + _encoding);
		}
		
		// Target and source are appended as they are, so a null value yields the literal text
		// null.
		args.append(" -target " + _target);
		
		args.append(" -source " + _source);
		
		if(_annotationProcessingEnabled == false)
		{
			args.append(" -proc:none");
		}
		
		args.append(" -cp \"" + _classPath + "\"");
		
		// When either part is null, no -d option is passed at all.
		if(_buildDir != null && _outputDir != null)
		{
			// With build dir /work, separator / and output dir classes, this gives -d
			// "/work/classes".
			args.append(" -d  \"" + _buildDir + _pathSeperator + _outputDir + "\"");
		}
		// Explicit source files take precedence over the source directory.
		if(_srcFiles != null)
		{
			args.append(" " + _srcFiles);
		}
		else
		{
			// Only reached with _srcFiles null. checkArgs then guarantees a build dir, for example
			// "/work/src".
			args.append(" \"" + _buildDir + _pathSeperator + _srcDir + "\"");
		}
		
		return args.toString();
	}
}
