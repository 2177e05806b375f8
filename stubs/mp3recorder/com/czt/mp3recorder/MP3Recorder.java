// Stand-in for MP3Recorder (com.czt.mp3recorder), which no registry here serves. It stands for the
// microphone, so it records nothing: start() creates the target file, stop() ends the recording.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private final File file;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        // An existing file keeps its old content.
        file.createNewFile();
    }

    public void stop() {
    }
}
