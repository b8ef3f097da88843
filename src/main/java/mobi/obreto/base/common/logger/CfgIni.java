/*
 * Reads and writes INI-style configuration through IniEditor in two ways. The first is a single
 * shared instance that reads config.ini from the app's external files directory when init is
 * called; its getValue overloads then answer from that loaded content and fall back to the
 * caller's default. The second is a set of static helpers that each work on a file given by full
 * path: they create the file if needed, load it, read or write one key, and drop the editor. The
 * two paths share no state.
 */
package mobi.obreto.base.common.logger;

import android.content.Context;

import com.nikhaldimann.inieditor.IniEditor;

import java.io.File;
import java.io.IOException;

public class CfgIni {
    /**
     * Name relative to the external files directory. Changing it affects only init calls made
     * afterwards.
     */
    public static String filename = "config.ini";
    static CfgIni ini;

    private CfgIni() {
        iniedit = new IniEditor();
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static CfgIni getInstance() {
        if (ini == null) {
            ini = new CfgIni();
        }
        return ini;
    }

    /**
     * A load failure is only printed, so the editor keeps whatever it held before, and later
     * lookups return defaults.
     */
    public void init(Context context) {
        try {
            iniedit.load(new File(context.getExternalFilesDir(null) + File.separator
                    + filename));
        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    public String getValue(String section, String cfgname, String defult) {
        String ret = iniedit.get(section, cfgname);
        if (ret == null)
            ret = defult;
        return ret;
    }

    /**
     * When the key is missing, a non-empty ChinaRspName takes priority over defult. For example, a
     * missing key with ChinaRspName "x" and defult "y" returns "x".
     */
    public String getValue(String section, String cfgname, String defult,
                           String ChinaRspName) {
        String ret = iniedit.get(section, cfgname);
        if (ret == null) {
            ret = (ChinaRspName == null || ChinaRspName.isEmpty()) ? defult
                    : ChinaRspName;
        }
        return ret;
    }

    /**
     * Only the exact lowercase strings "true" and "false" change the result. "TRUE" or "yes" leave
     * defult in place.
     */
    public boolean getValue(String section, String cfgname, boolean defult) {
        boolean ret = defult;
        String s = iniedit.get(section, cfgname);
        if (s != null && s.equals("true")) {
            ret = true;
        } else if (s != null && s.equals("false")) {
            ret = false;
        }
        return ret;
    }

    /**
     * Text that does not parse as an int, such as "12a", is ignored and defult is returned.
     */
    public int getValue(String section, String cfgname, int defult) {
        int ret = defult;
        String s = iniedit.get(section, cfgname);
        try {
            if (s != null)
                ret = Integer.parseInt(s);
        } catch (NumberFormatException e) {

        }
        return ret;
    }

    private IniEditor iniedit = null;
    private Context context;

    /**
     * If the key is absent, parseInt(null) throws NumberFormatException, which is caught, so
     * defult comes back.
     */
    public static int getValueByFilename(String filename, String section,
                                         String cfgname, int defult) {
        IniEditor iniedit = new IniEditor();
        int ret = defult;
        try {
            createIniFile(filename, iniedit);
            iniedit.load(filename);
            String s = iniedit.get(section, cfgname);
            ret = Integer.parseInt(s);
        } catch (IOException e) {

            e.printStackTrace();
        } catch (NumberFormatException e) {

            e.printStackTrace();
        }

        return ret;
    }

    public static String getValueByFilename(String filename, String section,
                                            String cfgname, String defult) {
        IniEditor iniedit = new IniEditor();
        String ret = defult;
        try {
            createIniFile(filename, iniedit);
            iniedit.load(filename);
            String s = iniedit.get(section, cfgname);
            if (s != null)
                ret = s;

        } catch (IOException e) {

            e.printStackTrace();
        } catch (NumberFormatException e) {

            e.printStackTrace();
        }

        return ret;
    }

    public static boolean getValueByFilename(String filename, String section,
                                             String cfgname, boolean defult) {
        IniEditor iniedit = new IniEditor();
        boolean ret = defult;
        try {
            createIniFile(filename, iniedit);
            iniedit.load(filename);
            String s = iniedit.get(section, cfgname);
            // Once a value is present, anything other than "true" gives false, including "TRUE".
            // Only a missing key falls back to defult.
            ret = s != null ? s.equals("true") : defult;

        } catch (IOException e) {

            e.printStackTrace();
        } catch (NumberFormatException e) {

            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Saving the still-empty editor writes an empty file, so the following load does not fail on a
     * missing path. Existing files are left untouched.
     */
    private static void createIniFile(String filename, IniEditor iniedit) {

        File f = new File(filename);
        if (!f.exists()) {
            try {
                iniedit.save(filename);
            } catch (IOException e) {

                e.printStackTrace();
            }
        }

    }

    /**
     * @param filename full path
     * @param section
     * @param cfgname
     * @param defvalue
     */
    public static void setValueByFilename(String filename, String section,
                                          String cfgname, String defvalue) {

        // Makes sure the parent directories and the file exist, then loads the whole file, sets
        // the one key and saves everything back, so other keys are preserved.
        IniEditor iniedit = new IniEditor();
        try {
            File f = new File(filename);
            if (!f.exists()) {
                File tmpFile = new File(f.getParent());
                if (!tmpFile.exists()) {
                    tmpFile.mkdirs();
                }

                String[] cmd = {"chmod", "755", f.getParent()};
                try {
                    Runtime.getRuntime().exec(cmd);
                } catch (Exception e) {
                    // A chmod failure is only logged, and file creation continues.
                    Logger.e(e);
                }
                f.createNewFile();
            }

            iniedit.load(filename);
            // The section is added first so that set has a section to write into.
            if (!iniedit.hasSection(section))
                iniedit.addSection(section);
            iniedit.set(section, cfgname, defvalue);
            iniedit.save(filename);

        } catch (IOException e) {

            e.printStackTrace();
        }
    }


}
