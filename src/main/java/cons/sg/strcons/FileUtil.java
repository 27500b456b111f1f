/*
 * Reads and writes plain text files through java.io readers and writers. Failures are printed as
 * stack traces, and the method returns whatever it had built so far. writeToFile, readFromFile and
 * readPropertiesFromFile share the static FILE_NAME path, so the two-argument writeToFile changes
 * the file that later no-argument calls use. The other readers take a file name directly, and two
 * of them fall back first to "kk" plus the name, then to "kkclient/" plus the name. Each reader
 * closes its BufferedReader and FileReader in finally and ignores errors from closing.
 */
package cons.sg.strcons;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

public class FileUtil {
	/**
	 * Shared path for writeToFile(String), readFromFile and readPropertiesFromFile; a relative
	 * name resolves against the working directory.
	 */
	static String FILE_NAME = "bbcon1.txt";

	public static void writeToFile(String text, String fileName) {
		// Overwrites the shared path, so later readFromFile and readPropertiesFromFile calls also
		// go to this file.
		FILE_NAME = fileName;
		writeToFile(text);
	}

	public static void writeToFile(String text) {
		FileWriter fw = null;
		BufferedWriter bw = null;
		try {
			System.out.println("About to write in a file");
			File file = new File(FILE_NAME);

			if (!file.exists()) {
				file.createNewFile();
			}

			// FileWriter without the append flag truncates the file, so afterwards it holds
			// exactly text.
			fw = new FileWriter(file.getAbsoluteFile());
			bw = new BufferedWriter(fw);
			bw.write(text);
			// Closing here flushes the buffered text. The finally block closes again, which does
			// nothing on a closed writer; if opening failed, the writer is still null and the
			// resulting exception is dropped by the empty catch.
			bw.close();
			System.out.println("Written in a file");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bw.close();
			} catch (Exception e) {
			}
			try {
				fw.close();
			} catch (Exception e) {
			}
		}
	}

	public static String readFromFile() {
		// Returns "" when the file can't be opened, but null when it opens and is empty, because
		// readLine then returns null.
		String textLine = "";
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader(FILE_NAME);
			br = new BufferedReader(fr);

			// only the first line is read
			textLine = br.readLine();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}
		}
		return textLine;
	}

	public static Properties readPropertiesFromFile() {
		// read each line and split it on # into a key-value pair of the properties.
		String textLine = "";
		FileReader fr = null;
		BufferedReader br = null;
		Properties prop = new Properties();
		try {
			fr = new FileReader(FILE_NAME);
			br = new BufferedReader(fr);

			// read file line by line
			while ((textLine = br.readLine()) != null) {
				// Lines that don't split into exactly two '#'-separated parts are skipped; a later
				// line with the same key overwrites an earlier one.
				addToProperties(textLine, prop);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}
		}
		return prop;
	}

	public static Properties readAccronymFromFile(String fileName) {
		// read properties and populate properties.
		// simply read each line
		// create string tokenizer based on =, assign to properties.
		String textLine = "";
		FileReader fr = null;
		BufferedReader br = null;
		Properties prop = new Properties();
		try {
			fr = new FileReader(fileName);
			br = new BufferedReader(fr);

			// read file line by line
			while ((textLine = br.readLine()) != null) {
				addToAccronymList(textLine, prop);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}
		}
		return prop;
	}
	
	private static void addToProperties(String line, Properties prop) {
		if(line == null) {
			return;
		}
		// A leading '#' marks a comment line, so such a line is never read as a key.
		if(line.startsWith("#")) {
			return;
		}
		// StringTokenizer drops empty tokens and treats a run of '#' as one separator: "a##b" maps
		// a to b, while "a#b#c" and "a#" are skipped.
		StringTokenizer str = new StringTokenizer(line, "#");
		if(str.countTokens() != 2) {
			return;
		}
		String key = str.nextToken();
		String value = str.nextToken();
		prop.put(key, value);
	}

	/**
	 * Same rules as addToProperties but split on '=': "x=y" maps x to y, "x=y=z" is skipped, and
	 * spaces around key and value are kept. Returns the same prop it was given.
	 */
	private static Properties addToAccronymList(String line, Properties prop) {
		if(line == null) {
			return prop;
		}
		if(line.startsWith("#")) {
			return prop;
		}
		StringTokenizer str = new StringTokenizer(line, "=");
		if(str.countTokens() != 2) {
			return prop;
		}
		String key = str.nextToken();
		String value = str.nextToken();
		prop.put(key, value);
		return prop; 
	}
	
	public static String readFromFileAndRetunAsString(String fileName) {
		String textLine = "";
		String finalLine = "";
		FileReader fr = null;
		BufferedReader br = null;
		try {
			// Tries fileName, then "kk"+fileName, then "kkclient/"+fileName; if the last also
			// fails, the outer catch prints it and "" is returned.
			try {
				fr = new FileReader(fileName);
			} catch (FileNotFoundException e) {
				try {
					fr = new FileReader("kk" + fileName);
				} catch (FileNotFoundException ee) {
					fr = new FileReader("kkclient/" + fileName);
				}
			}

			br = new BufferedReader(fr);

			// read file line by line
			while ((textLine = br.readLine()) != null) {
				// Every line gets "\n", so the result ends in a newline even when the file didn't,
				// and CRLF line ends come back as LF.
				finalLine = finalLine + textLine + "\n";
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}

		}
		return finalLine;
	}
	
	/**
	 * Same accumulation as readFromFileAndRetunAsString, without the fallback names.
	 */
	public static String readEntireFileContent(String fileName) {
		String textLine = "";
		String finalLine = "";
		FileReader fr = null;
		BufferedReader br = null;
		System.out.println("fileName,,="+fileName);
		try {
			fr = new FileReader(fileName);

			br = new BufferedReader(fr);

			// read file line by line
			while ((textLine = br.readLine()) != null) {
				finalLine = finalLine + textLine + "\n";
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}

		}
		return finalLine;
	}

	
	/**
	 * Turns each line into a Java statement that appends it to a variable str, with backslashes
	 * and double quotes escaped: the line say "hi" becomes str=str+"say \"hi\""; Line breaks are
	 * not kept inside the built string.
	 */
	public static String readFromFileAndRetunAsStringJavaVar(String fileName) {
		String textLine = "";
		String javaLine = "";
		FileReader fr = null;
		BufferedReader br = null;
		try {
			try {
				fr = new FileReader(fileName);
			} catch (FileNotFoundException e) {
				try {
					fr = new FileReader("kk" + fileName);
				} catch (FileNotFoundException ee) {
					fr = new FileReader("kkclient/" + fileName);
				}
			}

			br = new BufferedReader(fr);

			// read file line by line
			while ((textLine = br.readLine()) != null) {
				// Each \ becomes \\ first. In the replacement "\\\\\"", the doubled backslash is a
				// literal backslash, so each " becomes \".
				String escapedLine = textLine.replace("\\", "\\\\").replaceAll("\"", "\\\\\"");
				javaLine = javaLine + "str=str+\"" + escapedLine + "\";" + "\n";
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}

		}
		return javaLine;
	}

	public static List<String> readAndReturnAsListOfString(String fileName) {
		// The HashSet removes duplicate lines after trimming, so the returned list is not in file
		// order and all blank lines collapse into one "" entry.
		Set<String> list = new HashSet<String>();
		String textLine = "";
		FileReader fr = null;
		BufferedReader br = null;
		try {
			try {
				fr = new FileReader(fileName);
			} catch (FileNotFoundException e) {
				// After the trace, fr stays null, so constructing the BufferedReader throws, the
				// outer catch runs and an empty list is returned.
				e.printStackTrace();
			}

			br = new BufferedReader(fr);

			// read file line by line
			while ((textLine = br.readLine()) != null) {
				textLine = textLine.trim();
				list.add(textLine);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (Exception e) {
			}
			try {
				fr.close();
			} catch (Exception e) {
			}
		}
		System.out.println("lineList=" + list.size());
		return new ArrayList<String>(list);
	}

}
