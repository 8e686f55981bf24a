package vellavex.commonresources.utils;

import vellavex.commonresources.io.GFileReader;
import vellavex.log.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XslTransformationUtil {
	public static final String FILEEXTENSION_XSLTMP = ".xsltmp";

	/**
	 * Every transformation builds its factory here, so the external-DTD access setting applies to
	 * all of them.
	 */
	private static TransformerFactory newTransformerFactory(){
		TransformerFactory transFact = TransformerFactory.newInstance();
		transFact.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		return transFact;
	}

	/**
	 * The temporary file sits next to the original with the suffix appended, e.g. /data/a.xml
	 * becomes /data/a.xml.xsltmp.
	 */
	public static File getConvertedFile(File orgFile){
		return new File( orgFile.getAbsolutePath()+ FILEEXTENSION_XSLTMP);
	}


	/**
	 * Transforms orgFile into its .xsltmp sibling and returns that file, or null if the
	 * transformation failed. orgFile is left unchanged, and an existing .xsltmp file is
	 * overwritten after a warning.
	 */
	public static File convertOnImportByXslt(File orgFile, File xslFile){
		File convertedFile = getConvertedFile(orgFile);

		// do/while(false) serves as a block that can be left with break.
		do{
			if (convertedFile.exists()) {
				Log.warning(Messages.getString("XslTransformationUtil.overwriteExistingXslTmpFile", convertedFile.getAbsolutePath()));
			}
			if (!convertByXslt(orgFile, convertedFile, xslFile) ){
				break;
			}
			return convertedFile;
		}while(false);
		return null;
	}

	/**
	 * Converts the input file using a XSL transformation.
	 * Converted file will be the input-file.
	 * @param orgFile		File to be converted
	 * @param xslFile		XSL to be used for conversion
	 * @return	true if conversion was successful, false if not.
	 */
	public static boolean convertOnExportByXslt(File orgFile, File xslFile){
		return convertOnExportByXslt( orgFile, xslFile, false);
	}

	/**
	 * The export file is renamed to its .xsltmp name and then transformed back into its own name,
	 * so the caller's file ends up holding the converted output. If the transformation fails after
	 * the rename, the unconverted content remains only in the .xsltmp file.
	 */
	public static boolean convertOnExportByXslt(File exportSourceFile, URL xslURL, boolean deleteOutputTmpFileOnSuccess){
		boolean resultOK = true;
		do{
			File orgOutputTmpFile = getConvertedFile(exportSourceFile);
			if (orgOutputTmpFile.exists()) {
				//				 TODO: we do not use the output of the transformation of the last time
				Log.warning(Messages.getString("XslTransformationUtil.overwriteExistingXslTmpFile", orgOutputTmpFile));
				// A stale temporary file is removed first so the rename below targets a free name.
				if (!orgOutputTmpFile.delete()){
					resultOK = false;
					Log.errorMessage(Messages.getString("XslTransformationUtil.cannotDelteOldTmpFile", orgOutputTmpFile));
					break;
				}
			}
			if (!exportSourceFile.renameTo(orgOutputTmpFile)){
				resultOK = false;
				Log.errorMessage(Messages.getString("XslTransformationUtil.cannotRenameOriginalFile", exportSourceFile, orgOutputTmpFile));
				break;
			}
			// now convert the "temporary input" to the given export file
			resultOK = convertByXslt(orgOutputTmpFile, exportSourceFile, xslURL);
			if (resultOK && deleteOutputTmpFileOnSuccess){
				// The result then reflects the delete as well, so a successful transformation
				// reports false if the temporary file cannot be removed.
				resultOK = orgOutputTmpFile.delete();
			}
		}while(false);
		return resultOK;
	}

	/**
	 * Converts the input file using a XSL transformation.
	 * @param exportSourceFile		File to be converted
	 * @param xslFile		XSL to be used for conversion
	 * @param deleteOutputTmpFileOnSuccess		Removes the temporary output file in case of successful conversion
	 * @return	true if conversion was successful, false if not.
	 */
	public static boolean convertOnExportByXslt(File exportSourceFile, File xslFile, boolean deleteOutputTmpFileOnSuccess){
		// Same sequence as the URL overload, with the stylesheet read from a file.
		boolean resultOK = true;
		do{
			File orgOutputTmpFile = getConvertedFile(exportSourceFile);
			if (orgOutputTmpFile.exists()) {
				//				 TODO: we do not use the output of the transformation of the last time
				Log.warning(Messages.getString("XslTransformationUtil.overwriteExistingXslTmpFile", orgOutputTmpFile));
				if (!orgOutputTmpFile.delete()){
					resultOK = false;
					Log.errorMessage(Messages.getString("XslTransformationUtil.cannotDelteOldTmpFile", orgOutputTmpFile));
					break;
				}
			}
			if (!exportSourceFile.renameTo(orgOutputTmpFile)){
				resultOK = false;
				Log.errorMessage(Messages.getString("XslTransformationUtil.cannotRenameOriginalFile", exportSourceFile, orgOutputTmpFile));
				break;
			}
			// now convert the "temporary input" to the given export file
			resultOK = convertByXslt(orgOutputTmpFile, exportSourceFile, xslFile);
			if (resultOK && deleteOutputTmpFileOnSuccess){
				resultOK = orgOutputTmpFile.delete();
			}
		}while(false);
		return resultOK;
	}




	/**
	 * Converts the input file using a XSL transformation.
	 * @param xslFile		XSL to be used for conversion
	 * @return	true if conversion was successful, false if not.
	 */
	public static boolean convertByXslt(File orgFile, File convertedFile, File xslFile){

		// Stays false unless transform completes. Exceptions are logged and not rethrown, so
		// callers see only the boolean.
		boolean conversionOk = false;

		try {
			try( GFileReader fileReader = new GFileReader( orgFile.getAbsolutePath() ); ){

				Source source = new StreamSource( fileReader );
				Source xslFileSource = new StreamSource( xslFile );

				TransformerFactory transFact = newTransformerFactory();

				Transformer trans = transFact.newTransformer(xslFileSource);

				// The output file is created or truncated only after the stylesheet has compiled,
				// so a stylesheet error leaves convertedFile untouched.
				try( BufferedOutputStream fs = new BufferedOutputStream( new FileOutputStream(convertedFile) ); 
						OutputStreamWriter osw = new OutputStreamWriter (fs, "UTF-8"); ){
					// The result wraps a writer, so the bytes written are always UTF-8.
					Result result = new StreamResult(osw); // result

					trans.transform(source, result);
					conversionOk = true;
				} // try for osw and result
			}// try for fileReader
		} catch (TransformerException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.transformer", convertedFile));
		} catch (FileNotFoundException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.fileNotfound", convertedFile));
		} catch (IOException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.ioException", convertedFile));
		}

		return conversionOk;
	} // convertByXslt(File, File, File)

	/**
	 * Differs from the File overload only in reading the stylesheet from the URL's stream.
	 */
	public static boolean convertByXslt(File orgFile, File convertedFile, URL xslUrl){

		boolean conversionOk = false;

		try {
			try( GFileReader fileReader = new GFileReader( orgFile.getAbsolutePath() ); InputStream xslStream = xslUrl.openStream(); ){

				Source source = new StreamSource( fileReader );
				Source xslFileSource = new StreamSource( xslStream );

				TransformerFactory transFact = newTransformerFactory();

				Transformer trans = transFact.newTransformer(xslFileSource);

				try( BufferedOutputStream fs = new BufferedOutputStream( new FileOutputStream(convertedFile) ); 
						OutputStreamWriter osw = new OutputStreamWriter (fs, "UTF-8"); ){
					Result result = new StreamResult(osw); // result

					trans.transform(source, result);
					conversionOk = true;
				} // try for osw and result
			}// try for fileReader
		} catch (TransformerException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.transformer", convertedFile));
		} catch (FileNotFoundException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.fileNotfound", convertedFile));
		} catch (IOException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.ioException", convertedFile));
		}

		return conversionOk;
	} // convertByXslt(File, File, URL)

}
