/*
 * Shared formatter producing ten-digit month, day, hour, minute and second stamps.
 */
package br.linx.pbm.calmevo;

import java.text.SimpleDateFormat;

public class Util {

    public static SimpleDateFormat _MesDiaHoraMinSeg = new SimpleDateFormat(
            "MMddHHmmss");
}
