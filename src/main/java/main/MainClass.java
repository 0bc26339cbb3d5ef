/*
 * Runs a Swing practice quiz that shows one question at a time as a PDF in an ICEpdf viewer and
 * checks the chosen letter against an answer list. A chapter menu item calls select, which points
 * chpdir at that chapter's resource folder, loads ans.txt into anslist through loadans, reads the
 * question count from total.txt and opens question 001. The GO button, the answer buttons and
 * evaluateAnswer then move the shared static current index and rebuild pdfpath and pdfloc from it.
 * The quiz controls stay hidden until select has run, because anslist, total and chpdir are only
 * valid after that call.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import org.icepdf.ri.common.ComponentKeyBinding;
import org.icepdf.ri.common.MyAnnotationCallback;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;
import org.icepdf.ri.common.views.DocumentViewController;
import org.icepdf.ri.util.ViewerPropertiesManager;

public class MainClass extends Panel implements ActionListener
{

	JMenuItem s1,s2,s3,s4,s5,s6,s7,t1,t2,t3,t4,t5,t6,t7; 
	 /**
	  * total is replaced by select with the chapter's count from total.txt; current is the 1-based
	  * number of the question on screen and always wraps back to 1 after total.
	  */
	 static int total=100,current=1;
		 SwingController controller;
		    Font volkorn = null;
		    Font tinoreg = null;
		    Font tinobld = null;
		    static String sl = "/";
		    static String parentdir="/data"+sl;
		    static int t = 0;
		    
		    /**
		     * select overwrites chpdir with "/data/<chapter>/" before any question is opened from
		     * it.
		     */
		    static String chpdir = "/data" +t +sl;
		    
		    /**
		     * The question number is zero-padded to three digits, so current 7 in chpdir
		     * "/data/3/" gives "/data/3/007.pdf".
		     */
		    static String pdfpath = chpdir+String.format("%03d", current)+".pdf";
		    /**
		     * pdfloc holds the resource path of the PDF now shown, and the Open PDF button copies
		     * that resource.
		     */
		    static String pdfloc="";
		    /**
		     * Answer for question n sits at index n-1, in the order of the lines in ans.txt.
		     */
		    static List<String> anslist = new ArrayList<>(); //first 1
	
	
	private JFrame frmFeAmOld;
	private Panel panel_1;
	private Button button;
	private Panel panel_2;
	private Button button_1;
	private JLabel lblNewLabel;
	private JLabel lblNewLabel_1;
	private JPanel panel;
	private JButton btngo;
	private JPanel answerpanel;
	private JButton btna;
	private JButton btnb;
	private JButton btnc;
	private JButton btnd;
	private JTextField txtno;
	private JLabel lbltotal;
	private JLabel label;
	private JLabel lblcurrent;
	private JLabel lblGoToPage;
	private JLabel lblchapter;
	private JButton btnopen;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args)  {
		 // The splash is built on the launching thread before the frame exists, and it is disposed
		 // only after the frame has been made visible on the event thread.
		 final SplashScreen ss = new SplashScreen();
  			
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					MainClass window = new MainClass();
					window.frmFeAmOld.setVisible(true);
					ss.splashdispose();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	
	}

	/**
	 * Create the application.
	 * @throws IOException 
	 */
	public MainClass() throws IOException {
		// Fonts must load first because initialize hands the font fields to its components; if
		// loading fails the fields stay null and those components inherit their parent's font.
		setupFonts();
		initialize();				
		InputStream in =  getClass().getResourceAsStream("/image/icon.png");
		ImageIcon imicon = new ImageIcon(ImageIO.read(in));
		in.close();
		frmFeAmOld.setIconImage(Toolkit.getDefaultToolkit().getImage(MainClass.class.getResource("/image/icon.png")));
		// The frame opens maximized, so the bounds given in initialize only apply once it is
		// restored.
		frmFeAmOld.setExtendedState(JFrame.MAXIMIZED_BOTH);
		
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmFeAmOld = new JFrame();
		frmFeAmOld.setFont(volkorn);		
		frmFeAmOld.setTitle("FE AM OLD QUESTIONS PRACTICE SOFTWARE DEVELOPED BY ALEX SAMPLE");
		frmFeAmOld.setBounds(100, 100, 694, 457);
		frmFeAmOld.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JMenuBar menuBar = new JMenuBar();
		menuBar.setFont(volkorn);
		frmFeAmOld.setJMenuBar(menuBar);
		
        controller = new SwingController();
        
        // The viewer properties are set before SwingViewBuilder is created, because the builder
        // reads them when it builds the panel and toolbar.
        ViewerPropertiesManager properties = ViewerPropertiesManager.getInstance();
        properties.setBoolean("application.toolbar.show.annotation", Boolean.FALSE);
        properties.setBoolean("application.toolbar.show.rotate", Boolean.FALSE);
        properties.setBoolean("application.toolbar.show.pagenav",Boolean.FALSE);
        properties.setInt("document.pagefit.mode", DocumentViewController.PAGE_FIT_WINDOW_WIDTH);
        properties.setBoolean("application.utilitypane.hide", Boolean.TRUE);
        properties.setBoolean("application.toolbar.show.utility.open", Boolean.FALSE);
        properties.setBoolean("application.toolbar.show.utility.save", Boolean.FALSE);
    
        properties.setBoolean("application.toolbar.show.utility.upane", Boolean.FALSE);
        properties.setBoolean("application.toolbar.show.utility.search", Boolean.FALSE);
        properties.setBoolean("application.toolbar.show.tool", Boolean.TRUE);
        properties.setBoolean("application.toolbar.show.fullscreen", Boolean.FALSE);
        properties.setBoolean("application.utilitypane.show.search", Boolean.FALSE);
        properties.setBoolean("application.toolbar.show.forms",Boolean.FALSE);
        properties.setBoolean("application.statusbar.show.viewmode.singlepage",Boolean.FALSE);
        properties.setBoolean("application.statusbar",Boolean.FALSE);
        // The ICEpdf thread pool sizes are put into the system properties before the viewer is
        // built.
        System.getProperties().put("org.icepdf.core.library.threadPoolSize", "10");
        System.getProperties().put("org.icepdf.core.library.painterThreadPoolSize", "10");
        System.getProperties().put("org.icepdf.core.library.imageThreadPoolSize", "10");
        
        
        SwingViewBuilder factory = new SwingViewBuilder(controller, properties);
        JPanel viewerComponentPanel = factory.buildViewerPanel();
        viewerComponentPanel.setPreferredSize(new Dimension(400, 243));
        viewerComponentPanel.setMaximumSize(new Dimension(400, 243));
        // The viewer's keyboard shortcuts are bound to the panel, and the annotation callback is
        // set on the same view controller that later opens every question PDF.
        ComponentKeyBinding.install(controller, viewerComponentPanel);
        controller.getDocumentViewController().setAnnotationCallback(
                new MyAnnotationCallback(
                        controller.getDocumentViewController()));
      
       
		frmFeAmOld.getContentPane().setLayout(new BorderLayout(0, 0));
		// Added with no constraint, the viewer takes BorderLayout's center, with the navigation
		// row above it and the answer row below it.
		frmFeAmOld.getContentPane().add(viewerComponentPanel);
		
		panel = new JPanel();
		frmFeAmOld.getContentPane().add(panel, BorderLayout.NORTH);
		
		lblcurrent = new JLabel("0");
		lblcurrent.setFont(tinoreg);
		panel.add(lblcurrent);
		
		label = new JLabel("/");
		label.setFont(tinoreg);
		panel.add(label);
		
		lbltotal = new JLabel("0");
		lbltotal.setFont(tinoreg);
		panel.add(lbltotal);
		
		lblGoToPage = new JLabel("         Question No.");
		lblGoToPage.setFont(tinoreg);
		panel.add(lblGoToPage);
		
		txtno = new JTextField();
			txtno.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if(e.getKeyCode() == KeyEvent.VK_ENTER){
						// Enter in the number field clicks GO, so typed input and mouse clicks go
						// through the same handler.
						btngo.doClick();
					}
				}
			});
		txtno.setFont(tinoreg);
		panel.add(txtno);
		txtno.setColumns(5);
		
		btngo = new JButton("GO");
		btngo.setFont(tinoreg);
		btngo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			  
				// an empty field moves on to the next question
				if(txtno.getText().equals("")){
					 current++;
					  // Example of the wrap: with total 40 and current 40, current becomes 41 and
					  // is reset to 1.
					  if (current>total)
				   		current = 1;
					  
					  String cn = String.format("%03d", current);
					  pdfpath = chpdir+ cn +".pdf";
					 // The path starts with "/", so getResource looks it up from the classpath
					 // root.
					 controller.openDocument(this.getClass().getResource(pdfpath));
					 // Updating pdfloc here keeps Open PDF in step with the question just opened.
					 MainClass.pdfloc = pdfpath;
					
					   lblcurrent.setText(Integer.toString(current));
					   // Focus goes back to button A so the next answer can be chosen from the
					   // keyboard.
					   btna.requestFocusInWindow();
					   return;
				}
				
				// Text that is not an integer counts as 0, so it gets the same error as a number out
				// of range. Accepted numbers run from 1 to total.
				int no = 0;
				try {
					no = Integer.parseInt(txtno.getText());
				} catch (NumberFormatException nfe) {
				}
				if(no>total || no<=0){
				
					JOptionPane.showMessageDialog(null, "Invalid Question No!", "Error", JOptionPane.ERROR_MESSAGE);
					txtno.setText("");
				}
				else { 
					current = no;
					lblcurrent.setText(Integer.toString(current));
				  pdfpath = chpdir+ String.format("%03d", current) +".pdf";
				  controller.openDocument(this.getClass().getResource(pdfpath));
				  MainClass.pdfloc = pdfpath;
				  txtno.setText("");
				  btna.requestFocusInWindow();
					
				}
			}
		});
		panel.add(btngo);
		
		btnopen = new JButton("Open PDF");
		btnopen.setFont(tinoreg);
		btnopen.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				 try {
						
						InputStream initialStream = this.getClass().getResourceAsStream(MainClass.pdfloc);
						// The current question is copied to temp.pdf in the user's home folder,
						// replacing any earlier copy, so the system PDF application can open it as
						// a file.
						File targetFile = new File(System.getProperty("user.home") + System.getProperty("file.separator") + "temp.pdf");
						Files.copy(initialStream, targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
						initialStream.close();
					
				}
				catch(Exception ee){
					ee.printStackTrace();
				}
				 // This step runs even when the copy failed, and then it opens whatever temp.pdf
				 // is already in the home folder.
				 File myfile = new File(System.getProperty("user.home") + System.getProperty("file.separator") + "temp.pdf");
					 try {
						java.awt.Desktop.getDesktop().open(myfile);
					} catch (IOException e1) {			
						e1.printStackTrace();
					}
				
				
			}
		});
		panel.add(btnopen);
		
		lblchapter = new JLabel("");
		lblchapter.setFont(tinoreg);
		panel.add(lblchapter);
		
		answerpanel = new JPanel();
		frmFeAmOld.getContentPane().add(answerpanel, BorderLayout.SOUTH);
		
		btna = new JButton("A");
		btna.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter on a focused answer button clicks it, next to the space key that buttons
				// already accept.
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					btna.doClick();
				}
			}
		});
		btna.setFont(tinobld);
		btna.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// Each answer button passes a lowercase letter, and checkans compares with equals,
				// so the letters in ans.txt must be lowercase to match.
				evaluateAnswer("a");
				
			}
		});
		answerpanel.add(btna);
		btna.requestFocusInWindow();
		
		btnb = new JButton("B");
		 // The A, B, C, D focus chain is built by hand; together with btnd pointing back to btna
		 // further down, the arrow keys cycle through the four buttons.
		 btna.setNextFocusableComponent(btnb);
		btnb.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					btnb.doClick();
				}
			}
		});
		btnb.setFont(tinobld);
		btnb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
							
				evaluateAnswer("b");
			}
		});
		answerpanel.add(btnb);
		
		btnc = new JButton("C");
		btnc.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					btnc.doClick();
				}
			}
		});
		btnc.setFont(tinobld);
		btnc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				evaluateAnswer("c");
			}
		});
		answerpanel.add(btnc);
		
		btnd = new JButton("D");
		btnd.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					btnd.doClick();
				}
			}
		});
		btnd.setFont(tinobld);
		btnd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				evaluateAnswer("d");
				
			}
		});
		answerpanel.add(btnd);
 
        //Build the first menu.
        JMenu menu = new JMenu("Strategy");
        menu.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        menu.setMnemonic(KeyEvent.VK_S);
        menu.getAccessibleContext().setAccessibleDescription(
                "The only menu in this program that has menu items");
        menuBar.add(menu);
        
        JMenu menu2 = new JMenu("Technology");
        menu2.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        menu2.setMnemonic(KeyEvent.VK_T);
        menu2.getAccessibleContext().setAccessibleDescription(
                "The only menu in this program that has menu items");
        menuBar.add(menu2);
        
        //a group of JMenuItems
       s1 = new JMenuItem("Chapter 1");
        s1.setFont(new Font("Times New Roman", Font.PLAIN, 18));
       
        // Every chapter item shares this class's actionPerformed, which tells them apart by
        // comparing the event source.
        s1.addActionListener(this);
        menu.add(s1);
        s2 = new JMenuItem("Chapter 2");
        s2.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        s2.addActionListener(this);
        menu.add(s2);
        s3 = new JMenuItem("Chapter 3");
        s3.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        s3.addActionListener(this);
        menu.add(s3);
        s4 = new JMenuItem("Chapter 4");
        s4.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        s4.addActionListener(this);
        menu.add(s4);
        s5 = new JMenuItem("Chapter 5");
        s5.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        s5.addActionListener(this);
         menu.add(s5);
        s6 = new JMenuItem("Chapter 6");
        s6.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        s6.addActionListener(this);
         menu.add(s6);
        s7 = new JMenuItem("Chapter 7");
        s7.setFont(new Font("Times New Roman", Font.PLAIN, 18));
        s7.addActionListener(this);
         menu.add(s7);
         
         t1 = new JMenuItem("Chapter 1");
         t1.setFont(new Font("Times New Roman", Font.PLAIN, 18));
         t1.addActionListener(this);
         menu2.add(t1);
         t2 = new JMenuItem("Chapter 2");
         t2.setFont(new Font("Times New Roman", Font.PLAIN, 18));
         t2.addActionListener(this);
         menu2.add(t2);
         t3 = new JMenuItem("Chapter 3");
         t3.setFont(new Font("Times New Roman", Font.PLAIN, 18));
         t3.addActionListener(this);
         menu2.add(t3);
         t4 = new JMenuItem("Chapter 4");
         t4.setFont(new Font("Times New Roman", Font.PLAIN, 18));
         t4.addActionListener(this);
         menu2.add(t4);
         t5 = new JMenuItem("Chapter 5");
         t5.setFont(new Font("Times New Roman", Font.PLAIN, 18));
         t5.addActionListener(this);
          menu2.add(t5);
         t6 = new JMenuItem("Chapter 6");
         t6.setFont(new Font("Times New Roman", Font.PLAIN, 18));
         t6.addActionListener(this);
          menu2.add(t6);
         t7 = new JMenuItem("Chapter 7");
         t7.setFont(new Font("Times New Roman", Font.PLAIN, 18));
         t7.addActionListener(this);
           menu2.add(t7);
        
		
		frmFeAmOld.pack();
		btna.requestFocusInWindow();
		// arrow keys move the focus between the answer buttons
		Set keys = frmFeAmOld.getFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS );
		 Set newKeys = new HashSet(keys);
		 newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
		 frmFeAmOld.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys); 
		 keys = frmFeAmOld.getFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS );
		 newKeys = new HashSet(keys);
		 newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
		 frmFeAmOld.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeys);
		 
		 btnd.setNextFocusableComponent(btna);
		
		 UIManager.put("Button.focus",Color.blue);
		 
		 // Navigation and answer controls stay hidden until a chapter is picked, since before
		 // select there is no answer list and no chapter folder to open.
		 btngo.setVisible(false);
			txtno.setVisible(false);
			btnopen.setVisible(false);
			btna.setVisible(false);
			btnb.setVisible(false);
			btnc.setVisible(false);
			btnd.setVisible(false);
			lblGoToPage.setVisible(false);
			lblcurrent.setVisible(false);
			label.setVisible(false);
			lbltotal.setVisible(false);
			
		 // The mnemonics let Alt plus the letter press a button even when it has no focus.
		 btna.setMnemonic('a');
		 btnb.setMnemonic('b');
		 btnc.setMnemonic('c');
		 btnd.setMnemonic('d');
		 btngo.setMnemonic('g');
		 btnopen.setMnemonic('o');
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==s1){
			select(1, "Strategy Chapter 1");
		}
		if(e.getSource()==s2){
			select(2, "Strategy Chapter 2");
		}
		if(e.getSource()==s3){
			select(3, "Strategy Chapter 3");
		}
		if(e.getSource()==s4){
			select(4, "Strategy Chapter 4");
		}
		if(e.getSource()==s5){
			select(5, "Strategy Chapter 5");
		}
		if(e.getSource()==s6){
			select(6, "Strategy Chapter 6");
		}
		if(e.getSource()==s7){
			select(7, "Strategy Chapter 7");
		}
		if(e.getSource()==t1){
			select(8,"Technology Chapter 1");
		}
		if(e.getSource()==t2){
			select(9, "Technology Chapter 2");
		}
		if(e.getSource()==t3){
			select(10, "Technology Chapter 3");
		}
		if(e.getSource()==t4){
			select(11, "Technology Chapter 4");
		}
		if(e.getSource()==t5){
			select(12, "Technology Chapter 5");
		}
		if(e.getSource()==t6){
			select(13, "Technology Chapter 6");
		}
		if(e.getSource()==t7){
			select(14, "Technology Chapter 7");
		}
		
	}
	
	 /**
	  * questionNumber is 1-based and is shifted by one to index anslist; if ans.txt has fewer
	  * lines than questionNumber, get throws IndexOutOfBoundsException, which evaluateAnswer does
	  * not catch.
	  */
	 static boolean checkans(String answer, int questionNumber) throws IOException 
	 { 	
	 	if(anslist.get(questionNumber-1).equals(answer))
	    	return true;
	    else
	    	return false;
	    		    		
	}
	 
	 /**
	  * A correct answer asks whether to go on: Yes advances with the same wrap to 1 after total
	  * and opens the next PDF, and No leaves the question in place. A wrong answer only shows an
	  * error and keeps the same question.
	  */
	 public void evaluateAnswer(String answer){
		 try {
			if (checkans(answer,MainClass.current) == true){
				int selected = showmessage();
				if(selected == 1) {
					 current++;
				  	 if (current>total){
						current = 1;
					 }	
					 	final String cn = String.format("%03d", current);
					 	MainClass.pdfpath = MainClass.chpdir + cn +".pdf";
					    controller.openDocument(this.getClass().getResource(MainClass.pdfpath));
					    pdfloc=MainClass.pdfpath; //this is when click Open PDF button
					    lblcurrent.setText(Integer.toString(MainClass.current));
							
				}		
				btna.requestFocusInWindow();
			} else { 					   
			  	JOptionPane.showMessageDialog(frmFeAmOld,"Your Answer is wrong!!!","Sorry...",JOptionPane.ERROR_MESSAGE);
			}	
		} catch (IOException e1) {			
			e1.printStackTrace();
		} 
	 }
	 
	 /**
	  * Ordering matters here: chpdir must be set before loadans and before the PDF path is built,
	  * and current is reset to 1 so the chapter opens at 001.
	  */
	 public void select(int chapter, String title){
		 current = 1; 
	 		lblcurrent.setText(Integer.toString(current));
	 		String lbl = "   "+title;
	 		lblchapter.setText(lbl);
	 		chpdir = sl+"data"+sl + chapter + sl;
	 		loadans(MainClass.chpdir);
	 					BufferedReader br= new BufferedReader(new InputStreamReader(this.getClass().getResourceAsStream(parentdir+"total.txt")));
	 					String st = "";
	 					// the chapter's line in total.txt holds its question count as the second token
	 					for(int i =0; i<chapter; i++){
	 						try {
	 							st=br.readLine();
	 						} catch (IOException e) {					
	 							e.printStackTrace();
	 						}
	 					}
	 					try {
	 						br.close();
	 					} catch (IOException e) {
	 						e.printStackTrace();
	 					}
	 		        	StringTokenizer stn = new StringTokenizer(st);
	 		        	// The first token is read only to skip it, and the second token is the
	 		        	// count.
	 		        	String count = stn.nextToken();
	 		        	count = stn.nextToken();
	 		        	total = Integer.parseInt(count); 	      	        	
	 		        	lbltotal.setText(Integer.toString(total));
	 		        	pdfpath = chpdir+ String.format("%03d",current) +".pdf";
	 		        	controller.openDocument(this.getClass().getResource(pdfpath));
	 				    pdfloc = pdfpath;	 				
	 					// Only now are the hidden controls shown, because the answers, total and
	 					// first question are all loaded.
	 					btngo.setVisible(true);
	 					txtno.setVisible(true);
	 					btnopen.setVisible(true);
	 					btna.setVisible(true);
	 					btnb.setVisible(true);
	 					btnc.setVisible(true);
	 					btnd.setVisible(true);
	 					lblGoToPage.setVisible(true);
	 					lblcurrent.setVisible(true);
	 					label.setVisible(true);
	 					lbltotal.setVisible(true);	 					
	 					btna.requestFocusInWindow();
	 }
	 
	/**
	 * A JOptionPane is placed in a modal JDialog built here, so that the dialog can take the Right
	 * and Left arrow keys for moving between Yes and No. Returns 1 for Yes and 0 for No or for a
	 * dialog closed without a choice.
	 */
	public int showmessage(){
		 JOptionPane optionPane = new JOptionPane("Your Answer is correct!\nDo you want to answer the next question?\n",  JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION) ; 
		
		   final JDialog dialog = new JDialog(frmFeAmOld,"Congratulations....",true);
		    
		   dialog.setContentPane(optionPane);
		   optionPane.setFont(volkorn);
		   Set Keys= dialog.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		   Set newKeys = new HashSet(Keys);
		   newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
		   dialog.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
		   
		  Keys= dialog.getFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS);
		   newKeys = new HashSet(Keys);
		  newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
		  dialog.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, newKeys);
		   
		   dialog.setSize(200,200);
		   dialog.setLocationRelativeTo(null);
		   // The listener hides the dialog once the pane's value changes, which ends the blocking
		   // setVisible call below.
		   optionPane.addPropertyChangeListener(
		     new PropertyChangeListener() {
		      public void propertyChange(PropertyChangeEvent e) {
		       String prop = e.getPropertyName();

		       if (dialog.isVisible()
		        && (e.getSource() == optionPane)
		        && prop.equals(JOptionPane.VALUE_PROPERTY)) {
		        //If you were going to check something
		        //before closing the window, you'd do
		        //it here.
		        dialog.setVisible(false);
		       }
		     }
		    });
		   dialog.pack();
		   // Because the dialog is modal, setVisible blocks here until the listener hides it or
		   // the user closes it.
		   dialog.setVisible(true);
		   dialog.dispose();
		  
		   int value = 0;
		 try{
			 // Closing the dialog without pressing a button can leave a value that is not an
			 // Integer, so the cast fails and the method returns 0, the same as No.
			 value = ((Integer)optionPane.getValue()).intValue();
		 }
		 catch (Exception e){
			 return 0;
		 }
		   if (value == JOptionPane.YES_OPTION) { 
		     return 1;
		   }
		 return 0;
	}	
	 public void setupFonts(){
	    	try {			
	    		InputStream ivolkorn =  getClass().getResourceAsStream("/fonts/volkorn.ttf");
				// Each font is created at size 1 and then sized with deriveFont: 18 for volkorn
				// and tinoreg, 30 for tinobld on the answer buttons.
				volkorn = Font.createFont(Font.TRUETYPE_FONT, ivolkorn).deriveFont(18f);
				ivolkorn.close();
			
				InputStream itinoreg =  getClass().getResourceAsStream("/fonts/tinoreg.ttf");
				tinoreg = Font.createFont(Font.TRUETYPE_FONT, itinoreg).deriveFont(18f);
				itinoreg.close();
				
				InputStream itinobld =  getClass().getResourceAsStream("/fonts/tinobold.ttf");
				tinobld = Font.createFont(Font.TRUETYPE_FONT, itinobld).deriveFont(30f);
				itinobld.close();

				GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		        // Registering the fonts makes them available by family name in the graphics
		        // environment, on top of the Font objects kept in the fields.
		        ge.registerFont(volkorn);
		        ge.registerFont(tinoreg);
		        ge.registerFont(tinobld);
			} catch (IOException e) {			
				e.printStackTrace();
			} catch (FontFormatException e) {			
				e.printStackTrace();
			}		
	    
	    }
	  /**
	   * anslist is static and shared with checkans, so it is cleared first to keep one chapter's
	   * answers from being added to the last one's.
	   */
	  public static void loadans(String directory){
	  	  	  if (anslist != null) {
	  	  	  	  anslist.clear();
	  	  	  }
	 			BufferedReader br= new BufferedReader(new InputStreamReader(MainClass.class.getResourceAsStream(directory+"ans.txt")));
	 			String line = null;		
	 	  		try {
	 	  			// each line holds the question number followed by its answer
	 	  			while((line = br.readLine())!=null){ 
	 	  				// Each line's first token is skipped and its second token is stored, so
	 	  				// "12 c" adds "c". The index comes from the line's position, not from the
	 	  				// number written in it. A blank line makes nextElement throw
	 	  				// NoSuchElementException, which is not caught here.
	 	  				StringTokenizer st = new StringTokenizer(line);  
	 	  				st.nextElement();    
	 	  				anslist.add(st.nextToken());         				       			
	 	  			}
	 	  			br.close();
	 			} catch (IOException e) {
	 				e.printStackTrace();
	 			}
	  	 
	  }
}
