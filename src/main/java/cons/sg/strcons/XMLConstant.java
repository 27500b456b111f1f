/*
 * Holds two string constants whose values equal their names.
 */
package cons.sg.strcons;

public class XMLConstant {

  public static final String EXTERNAL_SYSTEM_CODE = "ExternalSystemCode";
  public static final String DOB = "DOB";
}
