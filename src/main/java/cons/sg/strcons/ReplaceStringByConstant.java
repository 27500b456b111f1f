/*
 * Replaces quoted string literals in a code snippet with references to existing constants. Callers
 * fill CONSTANT_MAP and CONSTANT_CLASS_NAME first; replaceStringByConstant then swaps each
 * matching literal and records unmatched ones in CONSTANT_MAP_FOR_NEW as suggested constants.
 * stripAttrVal empties every quoted value instead. Both pass a leading XML declaration through
 * unchanged.
 */
package cons.sg.strcons;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ReplaceStringByConstant {

    /**
     * Keyed by literal value, not by constant name; a missing value looks up as null.
     */
    public Map<String, String> CONSTANT_MAP = new HashMap<String, String>();
    /**
     * Maps a suggested constant name to its literal value; a repeated name keeps the last value.
     */
    public Map<String, String> CONSTANT_MAP_FOR_NEW = new HashMap<String, String>();
    public String CONSTANT_CLASS_NAME = "";
    private static Logger log = Logger.getLogger(ReplaceStringByConstant.class.getName());

    /**
     * Empties quoted values but keeps the quotes: <a b="1" c="2"/> becomes <a b="" c=""/>. Each
     * search resumes after the closing quote just kept, and a quote at position 0 stops the scan.
     */
    public static String stripAttrVal(String stmt) {


        if (stmt == null) {
            return stmt;
        }
        stmt = stmt.trim();
        String xmldecl = "";

        log.info("Statement:" + stmt);
        if (stmt.startsWith("<?xml")) {

            int index = stmt.indexOf("?>");
            if (index > 0) {
                xmldecl = stmt.substring(0, index + 2);
                stmt = stmt.substring(index + 2);
            }
        }
        int first = stmt.indexOf("\"");
        int last = stmt.indexOf("\"", first + 1);
        while (first > 0 && last > 0) {
            String first_part = stmt.substring(0, first + 1);
            String last_part = stmt.substring(last);
            String middle_part = stmt.substring(first + 1, last);
            stmt = first_part + last_part;

            first = stmt.indexOf("\"", last - middle_part.length() + 1);
            last = stmt.indexOf("\"", first + 1);
        }

        log.info("ReturningStatement:" + stmt);
        return xmldecl + stmt;

    }

    public String replaceStringByConstant(String str) {
        if (str == null) {
            return str;
        }

        String xmldecl = "";
        String firstPart = "";
        String lastPart = "";
        String middlePart = "";
        String stringConstantFromMap;

        if (str.startsWith("<?xml")) {

            int index = str.indexOf("?>");
            if (index > 0) {
                xmldecl = str.substring(0, index + 2);
                str = str.substring(index + 2);
            }
        }



        // first must be above 0, so text that begins with a quote comes back unchanged.
        int first = str.indexOf("\"");
        int last;
        if (first < 0) {
            return xmldecl + str;
        }

        // In an empty literal "", the closing quote directly follows the opening one.
        if (first + 1 < str.length() && str.charAt(first + 1) == '"') {
            last = first + 1;
        } else {
            last = str.indexOf("\"", first + 1);
        }

        
        // With CONSTANT_MAP {DOB -> DOB} and class name XMLConstant, x = "DOB"; becomes x =
        // XMLConstant.DOB;, while an unmatched literal is rebuilt exactly as it was.
        if (first > 0 && last > 0) {
            while (first > 0 && last > 0) {


                firstPart = str.substring(0, first);
                lastPart = str.substring(last + 1);
                middlePart = str.substring(first + 1, last);
                
                log.info("firstPart=" + firstPart);
                log.info("middlePart=" + middlePart);
                log.info("lastPart=" + lastPart);

                stringConstantFromMap = getConstantNameForStringValue(middlePart);
                if (stringConstantFromMap != null) {
                    str = firstPart + CONSTANT_CLASS_NAME + "." + stringConstantFromMap + lastPart;
                } else {
                    str = firstPart + "\"" + middlePart + "\"" + lastPart;
                }

                // Resumes where lastPart begins, so inserted text is never rescanned.
                first = str.indexOf("\"", str.length() - lastPart.length());
                last = str.indexOf("\"", first + 1);


                if (stringConstantFromMap == null) {
                    log.info("FIRST_PART=" + firstPart);
                    // Skip strings in log/print statements, concatenations and values containing spaces
                    if (!firstPart.trim().contains("log.") && !firstPart.trim().contains("LogUtils.") && !firstPart.contains("+ ") && !firstPart.trim().contains("logger.") && !firstPart.trim().contains("out.print") && !middlePart.contains(" ")) {
                        // The filter tests firstPart, which is all text before the literal, not
                        // only its line.
                        String newEntryConstantName = StringUtil.getConstantName(middlePart);
                        CONSTANT_MAP_FOR_NEW.put(newEntryConstantName, middlePart);
                    }
                }




            }

            return xmldecl + str;

        }

        return xmldecl + str;
    }

    public String getConstantNameForStringValue(String middlePart) {
        log.info("-stringValue-" + middlePart);
        String constantName = CONSTANT_MAP.get(middlePart);
        return constantName;
    }
}
