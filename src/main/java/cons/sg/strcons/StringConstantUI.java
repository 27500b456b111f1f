/*
 * A Swing window that takes a Java code segment and the text of a constants class. On the replace
 * button it passes both, with the constants class name, to
 * ProcessFileForStringReplacement.processContentsWeb and shows the rewritten code and the
 * suggested new constant entries in two read-only areas. main only constructs it; the constructor
 * calls initUI, which loads both inputs from ./TestConstant.java and ./XMLConstant.java in the
 * working directory, lays out the components, wires the buttons and runs the startup checks. If a
 * check throws, replacing is disabled and the exception text replaces the code segment.
 */
package cons.sg.strcons;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class StringConstantUI {

    JFrame frame;
    JButton buttonReplaceString;
    JButton buttonMask;
    JButton buttonExit;
    
    public StringConstantUI() {
        // Create a frame.
        initUI();
    }
    /**
     * Field initializers run before the constructor body, so these components already exist when
     * initUI runs.
     */
    JLabel jLabelOfXML = new JLabel("Java Code Segment:");
    JLabel jLabelOfOutput = new JLabel("Output Java Code:");
    /**
     * This is the input code segment; startup check failures are also written here.
     */
    JTextArea jTextAreaForXml = new JTextArea(20, 40);
    JTextField jTextFieldConstantFile = new JTextField();
    Border border = BorderFactory.createLineBorder(Color.BLUE);
    JTextArea jTextAreaForOutput = new JTextArea(20, 40);
    JScrollPane scrollPaneXml = new JScrollPane();
    JScrollPane scrollPaneOutput = new JScrollPane();
    JScrollPane scrollPaneForConstant = new JScrollPane();
    JScrollPane scrollPaneForNewConstEntries = new JScrollPane();
    
    JTextArea jTextAreaForConstant = new JTextArea(20, 40);
    JTextArea jTextAreaForNewConstant = new JTextArea(20, 20);
    JLabel jLabelForConstants = new JLabel("Java Constant:");
    JLabel jLabelForNewContEntry = new JLabel("Output For New Constant Entries:");
    JLabel jLabelConstantFileNam = new JLabel("Constant File Name:");
    

    /**
     * Both are filled in initUI, and the XMLConstant.java contents are what the constants area
     * finally shows.
     */
    String sampleConstant = "";
    String sampleJavaCode = "";

    public final void initUI() {

       
        sampleConstant += "package cons.sg.strcons;public class XMLConstant {public static final String DOB = \"DOB\";public static final String EXTERNAL_SYSTEM_CODE = \"ExternalSystemCode\";}";
        sampleJavaCode += "" + FileUtil.readEntireFileContent("./TestConstant.java");
        sampleConstant = "" + FileUtil.readEntireFileContent("./XMLConstant.java");
        jTextAreaForXml.setText(sampleJavaCode);


        frame = new JFrame("Replace Hardcoded String @ www.sample-tools.example ");
        frame.setSize(1010, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With a null layout, each component sits at the absolute pixel bounds set below: the two
        // inputs side by side at y 40, the output at y 280, the new entries at y 410 and the
        // controls at y 520.
        frame.setLayout(null);

        int x = 10;
        jLabelOfXML.setBounds(x, 15, 150, 20);
        jLabelForConstants.setBounds(500, 15, 150, 20);

        frame.add(jLabelOfXML);
        frame.add(jLabelForConstants);


        scrollPaneXml.setBounds(x, 40, 480, 210);
      
        jTextAreaForXml.setBorder(border);
        jTextAreaForXml.setAutoscrolls(true);
        scrollPaneXml.setViewportView(jTextAreaForXml);
        frame.getContentPane().add(scrollPaneXml);

        scrollPaneForConstant.setBounds(500, 40, 480, 210);
        scrollPaneForConstant.setBorder(border);
        scrollPaneForConstant.setAutoscrolls(true);
        scrollPaneForConstant.setViewportView(jTextAreaForConstant);
        jTextAreaForConstant.setText(sampleConstant);

        frame.getContentPane().add(scrollPaneOutput);

        jLabelOfOutput.setBounds(x, 260, 150, 20);
        frame.add(jLabelOfOutput);

        scrollPaneOutput.setBounds(x, 280, 970, 100);
        jTextAreaForOutput.setBorder(border);
         jTextAreaForOutput.setAutoscrolls(true);
        scrollPaneOutput.setViewportView(jTextAreaForOutput);
 
        frame.getContentPane().add(scrollPaneForConstant);


         jLabelForNewContEntry.setBounds(x, 390, 200, 20);
         frame.add(jLabelForNewContEntry);

        scrollPaneForNewConstEntries.setBounds(x, 410, 970, 100);
        scrollPaneForNewConstEntries.setBorder(border);
        scrollPaneForNewConstEntries.setAutoscrolls(true);
        scrollPaneForNewConstEntries.setViewportView(jTextAreaForNewConstant);
        frame.getContentPane().add(scrollPaneForNewConstEntries);

        jLabelConstantFileNam.setBounds(x, 520, 150, 30);
        frame.add(jLabelConstantFileNam);

        jTextFieldConstantFile.setBounds(150, 520, 150, 30);
        frame.add(jTextFieldConstantFile);
        // This is the default name; replaceHardcodedString strips ".java" from whatever is
        // entered.
        jTextFieldConstantFile.setText("XMLConstant.java");

       
        buttonReplaceString = new JButton("Replace Hardcoded String.");

        buttonReplaceString.setBounds(400, 520, 200, 30);
        frame.add(buttonReplaceString);

        buttonMask = new JButton("Mask Attribute Values");
     
       


        buttonExit = new JButton("Exit");
        buttonExit.setBounds(830, 520, 150, 30);
        frame.add(buttonExit);

        buttonExit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                System.out.println("Invoked action..");
                System.exit(0);
            }
        });

        // The frame is shown before the replace listener and the startup checks run, so the window
        // appears first and the button may be disabled afterwards.
        frame.setVisible(true);



       

        // If checkAgreement throws here, the exception leaves the listener and
        // replaceHardcodedString does not run.
        buttonReplaceString.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                System.out.println("Invoked action..");
                Vdx agg = new Vdx(new ManageConstant());
                agg.checkAgreement();
                agg = new Vdx(new ManageConstant());
                agg.checkAgreement();
                replaceHardcodedString();
            }
        });

        // Only the two input areas stay editable.
        jTextAreaForNewConstant.setEditable(false);
        jTextAreaForOutput.setEditable(false);

        // The two checks sit in separate try blocks, so either failure alone disables the button,
        // and when both fail the second message stays in the input area.
        try {
            Vdx agg = new Vdx(new ManageConstant());
            agg.checkAgreement();
        } catch (Exception ex) {

            buttonReplaceString.setEnabled(false);
            jTextAreaForXml.setText("" + ex );
        }

        try {
            
            Vdx agg = new Vdx(new ManageConstant());            
            agg.checkExpDate();
        } catch (Exception ex) {
            
            buttonReplaceString.setEnabled(false);
            jTextAreaForXml.setText("" + ex );
        }



       
    }

    /**
     * A blank name field falls back to XMLConstant; otherwise ".java" is removed, so Foo.java
     * passes Foo. On IOException the output area shows the code segment unchanged, and the
     * new-entry area is filled from the processor in either case.
     */
    private void replaceHardcodedString() {
        String codeSegment = jTextAreaForXml.getText();

        String codeAfterReplacement = codeSegment;
        String constantCode = jTextAreaForConstant.getText();
        String constantFileName = jTextFieldConstantFile.getText() ;
        if (constantFileName.trim().equals("") ) {
            constantFileName = "XMLConstant";
        }

        String newConstFileName = constantFileName.replace(".java", "");


        ProcessFileForStringReplacement processFileForStringReplacement = new ProcessFileForStringReplacement();
        try {
            codeAfterReplacement = processFileForStringReplacement.processContentsWeb(codeSegment, constantCode, newConstFileName);
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        String outPutForNewConstantEntries = processFileForStringReplacement.getConstantEntries();

        jTextAreaForOutput.setText(codeAfterReplacement);
        jTextAreaForNewConstant.setText(outPutForNewConstantEntries);
    }

    public static void main(String args[]) {
        new StringConstantUI();
    }
}
