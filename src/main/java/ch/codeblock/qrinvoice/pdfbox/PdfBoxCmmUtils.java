package ch.codeblock.qrinvoice.pdfbox;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Switches the colour management system to KCMS on Java 8 or higher, unless the JDK is 1.8.0_191 or later
 * or 9.0.4 or later.
 * </p>
 */
@SuppressWarnings("squid:S1191") // Usage of sun.java2d.cmm.kcms.KcmsServiceProvider
public class PdfBoxCmmUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(PdfBoxCmmUtils.class);

    public static void applyKcms() {
        final String currentCmmClass = System.getProperty("sun.java2d.cmm");
        // Nothing to do before Java 8, or when KCMS is already the selected CMM.
        if (!isMinJdk8() || "sun.java2d.cmm.kcms.KcmsServiceProvider".equals(currentCmmClass)) {
            return;
        }

        try {
            // Throws if the KCMS provider is missing, which leaves the property untouched.
            Class.forName("sun.java2d.cmm.kcms.KcmsServiceProvider");
            final String jdkVersion = System.getProperty("java.version");
            if (jdkVersion == null) {
                return;
            }
            // "1.8.0_191" or "9.0.4" return here. "1.8.0_181", and versions matching neither
            // pattern such as "11.0.2", go on to switch.
            if (isGoodVersion(jdkVersion, "1.8.0_(\\d+)", 191) || isGoodVersion(jdkVersion, "9.0.(\\d+)", 4)) {
                return;
            }

            LOGGER.info("Setting system property 'sun.java2d.cmm' to 'sun.java2d.cmm.kcms.KcmsServiceProvider', was '{}' before", currentCmmClass);
            // This is a JVM-wide system property, so it affects all colour management in the
            // process.
            System.setProperty("sun.java2d.cmm", "sun.java2d.cmm.kcms.KcmsServiceProvider");
        } catch (ClassNotFoundException e) {
            // ignored
        }
    }

    /**
     * Compares the matched version digits in version with the given value.
     *
     * @return true if the matched value is greater or equal to the given value. false otherwise.
     */
    private static boolean isGoodVersion(String version, String regexp, int value) {
        final Pattern p = Pattern.compile(regexp);
        final Matcher m = p.matcher(version);
        if (!m.matches() || m.groupCount() < 1) {
            return false;
        }
        try {
            // \d+ only fails to parse on overflow, which counts as a good version.
            final int nr = Integer.parseInt(m.group(1));
            if (nr < value) {
                return false;
            }
            // else is good version
        } catch (NumberFormatException e) {
            // is assumed to be good version
        }
        return true;
    }

    /**
     * @return true if the current Java version is 8 or higher. false if it is older.
     */
    private static boolean isMinJdk8() {
        final String version = System.getProperty("java.specification.version");

        // "1.8" gives major 1 and minor 8; "11" gives major 11 and minor 0.
        final StringTokenizer st = new StringTokenizer(version, ".");
        try {
            final int major = Integer.parseInt(st.nextToken());
            int minor = 0;
            if (st.hasMoreTokens()) {
                minor = Integer.parseInt(st.nextToken());
            }

            return major > 1 || major == 1 && minor >= 8;
        } catch (NumberFormatException e) {
            // Version cannot be determined, so assume >= 1.8
            return true;
        }
    }
}
