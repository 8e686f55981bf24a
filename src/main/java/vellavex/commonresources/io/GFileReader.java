package vellavex.commonresources.io;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the file at the given path as UTF-8 text.
 */
public class GFileReader extends InputStreamReader {

	public GFileReader(String path) throws FileNotFoundException {
		super(new FileInputStream(path), StandardCharsets.UTF_8);
	}

}
