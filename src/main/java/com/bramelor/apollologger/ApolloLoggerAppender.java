/*
 * A rolling file appender that writes through an ApolloLoggerWriter instead of a plain file
 * stream. Whenever the base class opens the active file, openFile builds the writer in append mode
 * with an 8192-byte buffer. It passes the logging context to the writer and installs it as the
 * output stream.
 */
package com.bramelor.apollologger;

import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.util.EnvUtil;
import ch.qos.logback.core.util.FileSize;
import ch.qos.logback.core.util.FileUtil;

import com.bramelor.apollologger.encrypt.ApolloLoggerWriter;

import java.io.File;
import java.io.IOException;

public class ApolloLoggerAppender<E> extends RollingFileAppender<E> {
    private FileSize bufferSize = new FileSize(8192);

    @Override
    public void start() {
        super.start();
    }

    @Override
    protected boolean openFile(String file_name) throws IOException {
        // The passed name is ignored; the path comes from getFile(), resolved by
        // getAbsoluteFilePath.
        return openCipherFile();
    }

    private boolean openCipherFile() throws IOException {
        File file = new File(getAbsoluteFilePath(this.getFile()));
        // Parent directories are created first so the writer can open a file in a folder that does
        // not exist yet.
        FileUtil.createMissingParentDirectories(file);

        ApolloLoggerWriter writer = new ApolloLoggerWriter(file, true, bufferSize.getSize());
        writer.setContext(this.context);
        this.setOutputStream(writer);
        return true;
    }

    private String getAbsoluteFilePath(String currentlyActiveFile) {
        // on Android, relative paths are resolved against the data directory
        if (EnvUtil.isAndroidOS()) {
            if (!new File(currentlyActiveFile).isAbsolute()) {
                String dataDir = context.getProperty("DATA_DIR");
                return FileUtil.prefixRelativePath(dataDir, currentlyActiveFile);
            }
        }
        return currentlyActiveFile;
    }
}
