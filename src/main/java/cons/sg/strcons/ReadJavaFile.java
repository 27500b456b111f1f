/*
 * Splits a Java source file, line by line, into text buckets held in instance fields: package,
 * import and class lines, field declarations, one entry per method, and the full raw text.
 * readJavaBeanFile does the scan and then passes the joined field declarations to
 * getBeanVriableMap, which turns them into a map from field name to initial value. The getters
 * expose the other buckets. The fields are only ever appended to, so a second call on the same
 * instance adds to the first call's text and keeps numbering methods from where it stopped.
 */
package cons.sg.strcons;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class ReadJavaFile {

    /**
     * Holds every stored method line plus a newline; each method entry is cut from this text at
     * its start offset.
     */
    String allMethodContent =  "";
    String allClassVaribalesContent =  "";
    String allPackageAndImportAndClassStmt = "" ;
    Map<String, String> methodSeqAndMehtodContentMap = new TreeMap<String, String>();
    String allClassDecleration = "";
    /**
     * Holds every line read, untrimmed, including blank lines and comments.
     */
    String allClassContentExceptLastBrace = "";

    /**
     * Returns field name to initializer text, so private String dob = "DOB"; yields dob -> "DOB"
     * with its quotes. A null or empty path, or any exception while reading, gives an empty map.
     */
    public Map readJavaBeanFile(String path) {
        String line;
        String classVariableStatements = "";
        Map<String, String> tempMap = new HashMap<String, String>();
        // Pushes once per line containing "{" and pops once per line containing "}", so "} else {"
        // nets zero; counts are per line, not per brace.
        Stack s = new Stack();

        if ("".equals(path) || path == null) {
            return new HashMap();
        }
        try {

            if (tempMap.size() > 5) {
                return tempMap;
            }


            FileReader fileReader = new FileReader(path);

            // Always wrap FileReader in BufferedReader.
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            boolean shuldMethodContentBtScanned = true;
            boolean isMethod = false;
            int methodStart = 0;
            while ((line = bufferedReader.readLine()) != null) {
                allClassContentExceptLastBrace += line + "\n";
                if (line == null || "".equals(line.trim())) {

                } else {
                    line = line.trim();
                    // This is tested first, so any trimmed line containing " class" goes to this
                    // bucket and skips the brace count, even inside a method.
                    if (line.startsWith("package") || line.startsWith("import") || line.contains(" class")) {
                        allPackageAndImportAndClassStmt += line+ "\n";
                        continue;
                    } else if (line.startsWith("//")) {
                        continue;
                    } else if (line.startsWith("/*")) {
                        shuldMethodContentBtScanned = false;
                        if (line.contains("*/")) {
                            shuldMethodContentBtScanned = true;
                        }
                        continue;
                    } else if (line.startsWith("*/")) {
                        shuldMethodContentBtScanned = true;
                        continue;
                    } else if (line.contains("(") && !line.endsWith(";")) {
                        if (isMethod == false) {
                            methodStart = allMethodContent.length();
                        }
                        isMethod = true;
                    }

                    if (line.contains("{") && isMethod == true) {
                        s.push("{");
                    }

                    if (line.contains("}") && isMethod == true) {
                        s.pop();
                    }

                    // An empty stack while inside a method means its closing line was reached;
                    // that line's own text is replaced by a bare " } ".
                    if (s.isEmpty() && isMethod == true) {
                        isMethod = false;
                        allMethodContent +=  "\n "  + " } " + "\n";
                        // Each entry holds one method's text. Keys sort as strings, so "_10" comes
                        // before "_2".
                        methodSeqAndMehtodContentMap.put("_" + methodSeqAndMehtodContentMap.size() , allMethodContent.substring(methodStart));
                        continue;
                    }

                    // Lone braces are never stored; they matter only to the stack.
                    if ("{".equals(line) || "}".equals(line) ) {
                    } else if (shuldMethodContentBtScanned == true) {
                        if (isMethod == false) {
                            // Field text is joined with no separator, so only the ";" endings let
                            // getBeanVriableMap split the declarations apart.
                            classVariableStatements += line;
                            allClassVaribalesContent +=  line+ "\n" ;
                        } else {
                            allMethodContent += line + "\n";
                        }
                        
                    } 
                    
                }

            }
            bufferedReader.close();

            return getBeanVriableMap(classVariableStatements);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return tempMap;
    }

    public Map<String, String> getMethodSeqAndMehtodContentMap() {
        return methodSeqAndMehtodContentMap;
    }

    public void setMethodSeqAndMehtodContentMap(Map<String, String> methodSeqAndMehtodContentMap) {
        this.methodSeqAndMehtodContentMap = methodSeqAndMehtodContentMap;
    }


    
    

    // Maps each "type name = value;" declaration to name -> value
    private static Map getBeanVriableMap(String classVariableStatements) {
        // For example, "private int count;int total = 5" splits into two parts: count has no "=",
        // so ="" is appended and it maps to "" (two quote characters), while total maps to 5. The
        // key is the last space-separated word before the first "=", and a repeated name keeps the
        // later value.
        StringTokenizer tk2;
        String name;
        StringTokenizer tk = null;
        Map map = new HashMap();

    
        tk2 = new StringTokenizer(classVariableStatements, ";");
        while (tk2.hasMoreTokens()) {
            String value = tk2.nextToken();
            
            if (value.indexOf("=") < 0) {
                value  = value + "=\"\"";
            }
         
            tk = new StringTokenizer(value, "=");
            name = tk.nextToken().trim();
            // Takes everything after the first "=", so a value that itself contains "=" stays
            // whole.
            value = value.substring(value.indexOf("=") + 1).trim();
     
            map.put(name.substring(name.lastIndexOf(" ")+1), value.replace('\n', ' '));
        }


        return map;
    }

    /**
     * Prints each entry as key=*=value in the map's iteration order.
     */
    public void printMapContent(Map map){

        for (Iterator ite = map.keySet().iterator(); ite.hasNext();) {
            String key = "" + ite.next();
            String value = "" + map.get(key);

            System.out.println("" + key + "=*=" + value);

        }
    }

    public String getAllMethodContent() {
        return allMethodContent;
    }

    public void setAllMethodContent(String allMethodContent) {
        this.allMethodContent = allMethodContent;
    }

    public String getAllClassVaribalesContent() {
        return allClassVaribalesContent;
    }

    public void setAllClassVaribalesContent(String allClassVaribalesContent) {
        this.allClassVaribalesContent = allClassVaribalesContent;
    }

    public String getAllPackageAndImportAndClassStmt() {
        return allPackageAndImportAndClassStmt;
    }

    public void setAllPackageAndImportAndClassStmt(String allPackageAndImportAndClassStmt) {
        this.allPackageAndImportAndClassStmt = allPackageAndImportAndClassStmt;
    }
    

    public String getAllClassDecleration() {
        return allClassDecleration;
    }

    public void setAllClassDecleration(String allClassDecleration) {
        this.allClassDecleration = allClassDecleration;
    }

    public String getAllClassContentExceptLastBrace() {
        return allClassContentExceptLastBrace;
    }

    public void setAllClassContentExceptLastBrace(String allClassContentExceptLastBrace) {
        this.allClassContentExceptLastBrace = allClassContentExceptLastBrace;
    }
    
}
