/*
 * Configures log4j from "log4j.properties" in the working directory when init is called, then logs
 * a confirmation through its own logger. A failure to configure is printed and not rethrown.
 */
package cons.sg.strcons;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

@SuppressWarnings("unused")
public class Log4JInit {

	private static final long serialVersionUID = 1L;

	Logger log = Logger.getLogger(Log4JInit.class.getName()); 
	public void test2(){
		
	}
	public Log4JInit() {
		System.out.println("log4j servlet..:");
	}

	public void init() throws Exception {
		System.out.println("log4j servlet.********************************.:");
		try {
			String prop = "log4j.properties";
			System.out.println("log4j prop:" + prop);
			// PropertyConfigurator reads this path as a file name, not a classpath resource.
			PropertyConfigurator.configure(prop);
			System.out.println("log4j initialized:" + prop);
			log.info("LOG4J INITIALIZED...............................");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("log4j FAILED:");
		}
	}
	public void test() {
	}

}
