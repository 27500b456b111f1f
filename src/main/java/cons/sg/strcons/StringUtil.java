/*
 * Static helpers that reshape identifier-style strings: blank checks, first-letter case changes,
 * trimming with empty or zero defaults, and turning camel-case attribute names into spaced,
 * sentence-cased descriptions. convertToDescription splits a name at capital letters and groups
 * runs of capitals. It then expands a fixed set of abbreviations by whole-word replacement, may
 * look up the shared ACCRONYM_MAP1, and passes the result to convertToSentenseCase, which
 * capitalises the first word and lowercases the first letter of the rest. getConstantName builds
 * an upper-case, underscore-separated constant name from a value. Capital letters are tested by
 * the code range 65–91, which also admits '['.
 */
package cons.sg.strcons;

import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class StringUtil {

	/**
	 * Shared by every static method; convertToDescription logs the map size on each call.
	 */
	private static Logger logger = Logger.getLogger(StringUtil.class.getName());
	
	/**
	 * Public and mutable, so callers must load it before convertToDescription runs; its keys are
	 * compared with the whole space-padded phrase, not with single words.
	 */
	public static Properties ACCRONYM_MAP1 = new Properties();
	
	

	/**
	 * Whitespace-only text counts as empty, so "  " gives true, the same as null.
	 */
	public static boolean isNullOrEmpty(String val) {
		if (val == null) {
			return true;
		}
		if (val.trim().equals("")) {
			return true;
		}
		return false;
	}

	public static boolean isNotNullOrEmpty(String val) {

		if (isNullOrEmpty(val)) {
			return false;
		}

		return true;
	}

	/**
	 * Only the first character is lowercased, so "OrderNo" becomes "orderNo"; null or blank input
	 * comes back unchanged.
	 */
	public static String convertToJavaVarCase(String val) {
		if (isNullOrEmpty(val)) {
			return val;
		}
		String first = "" + val.charAt(0);
		String remaining = "";

		if (val.length() == 1) {
			return first.toLowerCase();
		}
		remaining = val.substring(1);

		return first.toLowerCase() + remaining;
	}

	public static String getTrimedValue(String val) {
		if (val == null) {
			return "";
		}
		return val.trim();
	}

	/**
	 * Null, empty or whitespace-only input yields the string "0" instead of an empty string.
	 */
	public static String getTrimedValOrZeor(String val) {
		if (isNullOrEmpty(val)) {
			return "0";
		}
		return val.trim();
	}

	/**
	 * Blank input gives 0.0, while non-numeric text makes Double.parseDouble throw
	 * NumberFormatException.
	 */
	public static double convertToDouble(String val) {
		if (isNullOrEmpty(val)) {
			return 0.0;
		}
		return Double.parseDouble(val);
	}

	public static String convertAttrNameToPhrase(String val) {
		String phrase = "";
		if (isNullOrEmpty(val)) {
			return val;
		}
		// Keeps only the text after the first '@', and only when '@' is not the first character,
		// so "x@firstName" becomes "firstName".
		int atPos = val.indexOf("@");
		if (atPos > 0) {
			val = val.substring(atPos + 1);
		}
		for (int i = 0; i < val.length(); i++) {
			char ch = val.charAt(i);
			// Each capital gets a space in front, so "firstName" becomes "first Name" and "Name"
			// becomes " Name".
			if (ch >= 65 && ch <= 91) {
				phrase = phrase + " " + ch;
			} else {
				phrase = phrase + ch;
			}
		}
		return phrase;
	}
	
	
	/**
	 * An empty string gives true, digits or lowercase give false, and null throws.
	 */
	public static boolean isAllUpperCase(String val) {
		boolean isAlUpper = true;

		for (int i = 0; i < val.length(); i++) {
			char ch = val.charAt(i);
			if (ch >= 65 && ch <= 91) {
				continue;
			} else {
				isAlUpper = false;
				break;
			}
		}
		return isAlUpper;
	}
	
	
	/**
	 * Unlike its neighbours this is an instance method; it returns false as soon as any character
	 * falls in 65–91.
	 */
	public boolean isAllLowerCase(String val) {
		boolean isAlLower = true;

		for (int i = 0; i < val.length(); i++) {
			char ch = val.charAt(i);
			if (ch >= 65 && ch <= 91) {
				
				isAlLower = false;
				break;
			} else {
				
			}
		}
		return isAlLower;
	}
	
	/**
	 * Pads the trimmed original with one space and replaces every match of the trimmed search plus
	 * a space, read as a regular expression; so "a b" with search "b" and replacement "X" gives "a
	 * X".
	 */
	public static String replaceLast(String orig, String search,String replaceWith){
		return (orig.trim()+" ").replaceAll(search.trim()+" ", replaceWith);
	}
	

	/**
	 * Uppercases the first letter, but a one-character name is lowercased instead.
	 */
	public static String getConvertedVarNameInXMLCase(String varName) {

		if (varName == null) {
			varName = "";
		}

		if (varName.trim().equals("")) {
			return varName;
		}
		String first = "" + varName.charAt(0);
		String remaining = "";

		if (varName.length() == 1) {
			return first.toLowerCase();
		}
		remaining = varName.substring(1);
		return first.toUpperCase() + remaining;
	}

	public static String getConvertedVarNameInJavaCase(String varName) {

		if (varName == null) {
			varName = "";
		}

		if (varName.trim().equals("")) {
			return varName;
		}
		String first = "" + varName.charAt(0);
		String remaining = "";

		if (varName.length() == 1) {
			return first.toLowerCase();
		}
		remaining = varName.substring(1);
		return first.toLowerCase() + remaining;
	}

	public static String getDescription(String attrName) {
		return convertToDescription(attrName);
	}
	
	/**
	 * Non-breaking space entities stop a browser from collapsing or wrapping the words.
	 */
	public static String getDescriptionForHtml(String attrName) {
		
		return convertToDescription(attrName).replaceAll(" ", "&nbsp;");
	}

	public static String convertToDescription(String phrase) {

		if (phrase == null) {
			phrase = "";
		}

		if (phrase.trim().equals("")) {
			return phrase;
		}
		
		String camelCase = "";
		String val = phrase;

		if (isNullOrEmpty(val)) {
			return val;
		}
		int atPos = val.indexOf("@");
		if (atPos > 0) {
			val = val.substring(atPos + 1);
		}

		// Walks the name once; at a capital it takes up to four more capitals, so a run like "XML"
		// stays one word.
		for (int i = 0; i < val.length(); i++) {
			char ch = val.charAt(i);

			if (ch >= 65 && ch <= 91) {
				boolean hasUpper=false;
				camelCase = camelCase + " " + ch;
				if ((i + 1) < val.length()) {
					char nextCh = val.charAt(i + 1);

					if (nextCh >= 65 && nextCh <= 91) {
						hasUpper=true;
						camelCase = camelCase + nextCh;
						i++;
					}
				}
				if ((i + 1) < val.length()) {
					char nextCh = val.charAt(i + 1);

					if (nextCh >= 65 && nextCh <= 91) {
						camelCase = camelCase + nextCh;
						hasUpper=true;
						i++;
					}
				}
				if ((i + 1) < val.length()) {
					char nextCh = val.charAt(i + 1);

					if (nextCh >= 65 && nextCh <= 91) {
						camelCase = camelCase + nextCh;
						hasUpper=true;
						i++;
					}
				}
				
				if ((i + 1) < val.length()) {
					char nextCh = val.charAt(i + 1);

					if (nextCh >= 65 && nextCh <= 91) {
						camelCase = camelCase + nextCh;
						hasUpper=true;
						i++;
					}
				}
				
				// If the run is longer than one capital and a lowercase letter follows, its last
				// capital starts the next word, so it is dropped and i steps back; "XMLFile"
				// becomes " XML  File".
				if ((i + 1) < val.length()) {
					char nextCh = val.charAt(i + 1);

					if (camelCase.trim().length() > 1 && (camelCase.charAt(camelCase.length() - 2) != ' ') && !(nextCh >= 65 && nextCh <= 91)) {
						camelCase = camelCase.substring(0, camelCase.length() - 1);
						logger.info("=====phrase========" + camelCase);
						i--;

					}

				}
				
				// A grouped run of capitals gets a trailing space so the next word stays separate.
				if(hasUpper){
					camelCase = camelCase + " ";
				}
				
				

			} else {
				camelCase = camelCase + ch;
			}
		}
		
		// Padding with spaces lets each pattern match whole words at both ends; the patterns are
		// regular expressions, so '.' in ".java " matches any character.
		camelCase=(" "+camelCase+" ").replaceAll(" app ", " application ").replaceAll(" App "," application ").replaceAll(" abcdef ", "  ")
						.replaceAll(" abcdef ", "  ")
						.replaceAll(".java ", " ").replaceAll(".Java ", " ")
						.replaceAll(" Cust ", " Customer ")
						.replaceAll(" Pickd ", " Picked ")
						.replaceAll(" TO ", " Transfer Order ")
						.replaceAll(" SO ", " Sales Order ")
						.replaceAll(" Req ", " Request ")
						.replaceAll(" Ord ", " Order ")
						.replaceAll(" Shpmt ", " Shipment ")
						.replaceAll(" Rel ", " Release ")
						.replaceAll(" Inp ", "  Input ")
						.replaceAll(" Doc ", "  Document ")
						.replaceAll(" Out ", "  Output ")
						.replaceAll(" msg ", " message ")
						.replaceAll(" Msg ", " Message ")
						.replaceAll(" env ", " yfs environment ")
						.replaceAll(" Env ", " yfs Environment ")
						.replaceAll(" set ", " sets the ")
						
						.replaceAll(" get ", " gets the ")
						.replaceAll(" No ", " Number ")
						.replaceAll(" Id ", " Identifier ")
						.replaceAll(" ID ", " Identifier ").replaceAll(" UOM ", " Unit of measure");
		
		// These expansions apply only when the phrase ends with the word, but then every
		// occurrence is replaced.
		if(camelCase.endsWith(" Qty ")){
			camelCase = camelCase.replaceAll(" Qty ", " Quantity ");
		}
		
		if(camelCase.endsWith(" PO ")){
			camelCase = camelCase.replaceAll(" PO ", " purchase order number ");
		}
		
		
		if(camelCase.endsWith(" Desc ")){
			camelCase = camelCase.replaceAll(" Desc ", " description ");
		}
		
		if(camelCase.trim().startsWith("Extn ")){
			camelCase = camelCase.replaceAll("Extn ", "Extension ");
		}
		
		if(camelCase.trim().equals("Extn")){
			camelCase = camelCase.replaceAll(" Extn ", " Extension ");
		}
		
		
		
		logger.info("ACCRONYM_MAP="+"|"+ACCRONYM_MAP1.size()+"|");
		
		// On a match, the text after the second-to-last space is replaced everywhere with the
		// expansion; for " Item Code " that text is "Code ".
		String expandedAccronym=ACCRONYM_MAP1.getProperty(camelCase);
		if(expandedAccronym!=null){
			int index=camelCase.lastIndexOf(' ', camelCase.length() - 2);
			
			if(index>=0){
			String valueToReplace=	camelCase.substring(index + 1);
				logger.info("Val=|"+valueToReplace+"|" );
				camelCase=camelCase.replaceAll(valueToReplace, expandedAccronym);
			}
			
		}
		
		
		
		
		return convertToSentenseCase(camelCase); 
	}
	
	
	
	
	public static boolean isEmpty(String val){
		if(val==null)
			return true;
		if(val.trim().isEmpty()){
			return true;
		}
		return false;
	}
	
	/**
	 * Splits on spaces. Words made only of capitals are kept as they are; other words go through
	 * getConvertedVarNameInXMLCase when first and getConvertedVarNameInJavaCase otherwise. So "
	 * first Name " becomes "First name".
	 */
	public static String convertToSentenseCase(String phrase){
		logger.info("phrase="+phrase);
		if(isEmpty(phrase)){
			return phrase;
		}
		StringTokenizer tokenizer= new StringTokenizer(phrase, " ");
		
		int count=0;
		String sentensePhrase="";
		
		while(tokenizer.hasMoreTokens()){
			count++;
			String token=tokenizer.nextToken();
			
			if(token.isEmpty()){
				continue;
			}
		
			
			if(isAllUpperCase(token)){
				sentensePhrase=sentensePhrase+" "+token;
				continue;
			}
			
			
			// count includes all-capital words, so after a leading acronym the next word starts
			// lowercase.
			if(count==1){
			 sentensePhrase=sentensePhrase+getConvertedVarNameInXMLCase(token);
			}else{
				
				sentensePhrase=sentensePhrase+" "+ getConvertedVarNameInJavaCase(token);
			}
			
		}
		
		logger.info("sentensePhrase="+sentensePhrase);
		
		return sentensePhrase;
		
	}
	
	
	
	/**
	 * Counts the child's characters that appear anywhere in the parent, repeats included, and
	 * returns true when at most one is missing. An empty child name gives true.
	 */
	public static boolean parentNameStartsWithChildName(String pelementName, String childElmName){
		boolean ret=false;
		int noCharMatch=0;
		char[] chArr=childElmName.toCharArray();
		for(int i=0; i<chArr.length;i++){
			int index=pelementName.indexOf(""+chArr[i]);
			
			if(index>=0){
				noCharMatch++;
			}
			
		}
		int charDiff=(childElmName.length()-noCharMatch);
		
		if(charDiff<=1){
			ret= true;
		}
		
		System.out.println("pelementName="+pelementName+"||childElmName="+childElmName+"|ret="+ret+"|diff="+charDiff);
		return ret;
		
	}
	
	public static String getConstantName(String constantValue){
		String constantName="";
		
		// Drops ':', quote and '/' characters, then puts '_' before every later character that
		// equals its upper-case form, digits included, so "/OrderId" becomes "ORDER_ID_XPATH".
		String value=constantValue.replace(":", "");
		String prefix="";
		String suffix="";
		
		if(value==null){
			return value;
		}
		
		
		value=value.replace("\"", "");
		value=value.replace("/", "");
		for(int i=0; i<value.length();i++){
			String ch=""+value.charAt(i);
			if(i>0){
				if(ch.equals(ch.toUpperCase())){
				ch="_"+ch;
				}
			}
			constantName=constantName+ch.toUpperCase();
		}
		
		
		if(constantValue.startsWith("/")){
			suffix=suffix+"_XPATH";
		}
		
		constantName=prefix+constantName+suffix;
		
		return constantName;
		
	}
	
	

}
