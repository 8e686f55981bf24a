package vellavex.commonresources.io;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Simple reader sequencing multiple readers, similar to {@link java.io.SequenceInputStream}
 *
 */
public class SequenceReader extends Reader {
    private Iterator<? extends Reader> _readers;
    private Reader _nextReader;

    public SequenceReader(Iterator<? extends Reader> readers) {
        _readers = readers;
        try {
            // _nextReader is still null here, so no close happens and no IOException can arise.
            nextReader();
        } catch(IOException e) {
            // this should never happen, because nextReader on the initial createion will not close
            throw new Error("panic");
        }
    }

    public SequenceReader(Reader... readers) {
        _readers = Arrays.asList(readers).iterator();
        try {
            nextReader();
        } catch(IOException e) {
            // this should never happen, because nextReader on the initial createion will not close
            throw new Error("panic");
        }
    }

    /**
     * Closes the current reader before advancing, so each reader is used once. A null element in
     * the sequence throws NullPointerException.
     */
    final void nextReader() throws IOException {
        if(_nextReader != null) {
            _nextReader.close();
        }

        if(_readers.hasNext()) {
            _nextReader = _readers.next();
            if(_nextReader == null) {
                throw new NullPointerException();
            }
        } else {
            _nextReader = null;
        }
    }

    @Override
    public int read(char cbuf[], final int off, final int len) throws IOException {
        // Null means every reader is exhausted or the sequence was closed.
        if(_nextReader == null) {
            // all done
            return -1;
        }

        if(cbuf == null) {
            throw new NullPointerException();
        } else if((off < 0) || (len < 0) || (len > cbuf.length - off)) {
            throw new IndexOutOfBoundsException();
        } else if(len == 0) {
            return 0;
        }

        int n = _nextReader.read(cbuf, off, len);
        // A result of 0 or -1 counts as exhausted. Each consecutive empty reader adds one level of
        // recursion.
        if(n <= 0) {
            nextReader();
            // recursively try next reader
            return read(cbuf, off, len);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        // Closes every remaining reader, including ones never read, because nextReader closes the
        // current reader before advancing. Afterwards read returns -1.
        while(true) {
            nextReader();
            if(_nextReader == null) {
                break;
            }
        }
    }
}
