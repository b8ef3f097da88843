package mobi.obreto.base.common.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's settings file: config.ini in the app's external files folder, read through CfgIni. */
@RunWith(RobolectricTestRunner.class)
public class CfgIniTest {

    @Test
    public void readsValuesFromConfigIniAndFallsBackToDefaults() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File ini = new File(context.getExternalFilesDir(null), CfgIni.filename);
        Files.write(ini.toPath(), "[server]\nip = 127.0.0.1\nport = 4321\ndebug = true\n".getBytes(StandardCharsets.UTF_8));

        CfgIni cfg = CfgIni.getInstance();
        cfg.init(context);

        assertEquals("127.0.0.1", cfg.getValue("server", "ip", "example.invalid"));
        assertEquals(4321, cfg.getValue("server", "port", 80));
        assertEquals(true, cfg.getValue("server", "debug", false));
        assertEquals("fallback", cfg.getValue("server", "missing", "fallback"));
        assertEquals(80, cfg.getValue("other", "port", 80));
    }

    @Test
    public void setValueByFilenameWritesASectionThatIsReadBackInAFolderOthersCannotWrite() throws Exception {
        File ini = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sub/other.ini");

        CfgIni.setValueByFilename(ini.getPath(), "chat", "port", "40200");

        assertEquals(40200, CfgIni.getValueByFilename(ini.getPath(), "chat", "port", 0));
        assertEquals("40200", CfgIni.getValueByFilename(ini.getPath(), "chat", "port", "none"));
        Path folder = ini.getParentFile().toPath(); // its chmod runs as a process of its own: give it a second
        for (int i = 0; i < 20 && !Files.getPosixFilePermissions(folder).contains(PosixFilePermission.OTHERS_WRITE); i++) {
            Thread.sleep(50);
        }
        assertFalse(Files.getPosixFilePermissions(folder).contains(PosixFilePermission.OTHERS_WRITE));
    }
}
