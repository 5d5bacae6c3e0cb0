/*
 * Main opens the program's main window, a menu bar over a background image, and lets each menu
 * item open its data-entry window. The constructor first sets the look and feel and then creates
 * every form window once. jbInit then builds a separate visible frame whose menu bar comes from
 * createMenuBar, with this object registered as the listener of every item. actionPerformed
 * matches the clicked item's label to pick which stored window to show. The two help items instead
 * copy a bundled PDF to a temp folder and open it with the system viewer.
 */
import ciap.Gui.Alimentacion.CambioCategoriaAli;
import ciap.Gui.Alimentacion.ConsumoAlimento;
import ciap.Gui.Alimentacion.EntradasSalidasAli;
import ciap.Gui.Alimentacion.InsumosAlimentacion;
import ciap.Gui.Otros.OtrosInsumos;
import ciap.Gui.Productivo.CambioCategoria;
import ciap.Gui.Productivo.EntradasSalidas;
import ciap.Gui.Productivo.Mortandad;
import ciap.Gui.Reproductivo.AltasReproductores;
import ciap.Gui.Reproductivo.ControlPrenez;
import ciap.Gui.Reproductivo.Destetes;
import ciap.Gui.Reproductivo.Nacimientos;
import ciap.Gui.Reproductivo.Servicios;
import ciap.Util.JFrameConFondo;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class Main extends JFrameConFondo implements ActionListener,ItemListener {
 private static final long serialVersionUID = 1L;
 
 
 /* Variables de instancia */
 /* Reproductivos */
  private AltasReproductores AltaReproductores;
  /**
   * Each form window is created once in the constructor and kept here, and actionPerformed only
   * calls show() on it. Closing and reopening a form therefore brings back the same window object
   * with whatever it still holds.
   */
  private Servicios Servicios; 
  private ControlPrenez ControlP;
  private Nacimientos Nacimientos;
  private Destetes Destetes;
 /* Productivos */
  private EntradasSalidas EntSal;
  private Mortandad Muertes;
  private CambioCategoria CambCat;
  
 private InsumosAlimentacion InsumoAli;
 private ConsumoAlimento ConsAli;
 private EntradasSalidasAli EntSalAli;
 private CambioCategoriaAli CambCatAli;
 private OtrosInsumos OtroIns;
  
 /* Varios */
 private JMenuBar menuBar;
  
 /* Reproductivos */
 private JMenu Reproductivos;
  /**
   * No item sets its own action command, so each item's label text is what actionPerformed
   * receives and compares.
   */
  private JMenuItem Reproductores;
  private JMenuItem Servicio;
  private JMenuItem ControlPrenez;
  private JMenuItem Partos;
  private JMenuItem Destete;
 /* Productivos */
 private JMenu Productivos;
  private JMenuItem EntradasSalidas;
  private JMenuItem Mortandad;
  private JMenuItem CambioCategoria;
 /* Alimentación */
 private JMenu Alimentacion;
  private JMenuItem TipoInsumo;
  private JMenuItem Consumos;
  private JMenuItem EntradasSalidasAli;
  private JMenuItem CambioCategoriaAli;
   
 /* Otros insumos */
 private JMenu Otros;
  private JMenuItem OtrosInsumos;
   
 /* Ayuda */
 private JMenu Ayuda;
  private JMenuItem Manual;
  private JMenuItem Formatos;
 
 
 
 /**
  * The main window is built on the Swing event thread through invokeLater, as Swing components
  * must be.
  */
 public static void main(String[] args) {
  EventQueue.invokeLater(new Runnable() {
   public void run() {
    Main menu=new Main();
    System.out.println(menu.getTitle());
   }
  });
 }
 
 public Main() { 
  super();
  try {
   // The Windows look and feel class is the JDK's internal one; it is set before any window is
   // created so every window is built with it. Where it cannot be set, the windows are still
   // built, with the default look.
   try {
    UIManager.setLookAndFeel(new WindowsLookAndFeel());
   }
   catch (Exception e) {
    System.out.println("exception LookAndFeel");
   }
   
   // The forms are created after the look and feel is set, so they pick it up. If any of these
   // constructors throws, the outer catch skips jbInit and no menu window appears.
   AltaReproductores=new AltasReproductores(); 
   Servicios=new Servicios();
   ControlP=new ControlPrenez();
   Nacimientos=new Nacimientos();
   Destetes=new Destetes();
   EntSal=new EntradasSalidas();
   Muertes=new Mortandad();
   CambCat=new CambioCategoria();
   
   InsumoAli=new InsumosAlimentacion();
   ConsAli=new ConsumoAlimento();
   EntSalAli=new EntradasSalidasAli();
   CambCatAli=new CambioCategoriaAli();
   
   OtroIns=new OtrosInsumos();
   jbInit();
  }
  catch (Exception e) {
   System.out.println("exception Menu");
  }
 }
 
 private void jbInit() {
  // The window the user sees is this new frame, not the Main object itself. Main only holds the
  // forms and listens to the menu items.
  JFrameConFondo frame = new JFrameConFondo();
  frame.setTitle("Centro de Información de Actividades Porcinas");
  // Closing the menu window ends the whole process, including any form windows still open.
  frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
  frame.setJMenuBar(createMenuBar());
  frame.setSize(600,273);
  frame.setLocation(100,50);
  frame.setVisible(true);
  frame.setImagen("Imagenes/index_ciap.jpg");
 }
 
 /**
  * Builds the five menus in bar order, and every item gets this object as its ActionListener. Each
  * menu item text must stay exactly equal to the matching literal in actionPerformed.
  */
 public JMenuBar createMenuBar() {
  menuBar=new JMenuBar();
  /* REPRODUCTIVOS */
  //1 Menú
  Reproductivos=new JMenu("Reproductivos");
  Reproductivos.setMnemonic('R');
  menuBar.add(Reproductivos);
   // 1.1 Altas con nro reproductor
   Reproductores=new JMenuItem("Alta de reproductores");
   Reproductores.addActionListener(this);
   Reproductivos.add(Reproductores);
   
   Reproductivos.addSeparator();
   
   // 1.2 Servicio
   Servicio=new JMenuItem("Servicios");
   Servicio.addActionListener(this);
   Reproductivos.add(Servicio);
   
   Reproductivos.addSeparator();
   
   //1.3 Control de preñez
   ControlPrenez=new JMenuItem("Control de preñez");
   ControlPrenez.addActionListener(this);
   Reproductivos.add(ControlPrenez);
   
   Reproductivos.addSeparator();
   
   //1.4 Partos y nacimientos
   Partos=new JMenuItem("Partos y nacimientos");
   Partos.addActionListener(this);
   Reproductivos.add(Partos);
   
   Reproductivos.addSeparator();
   
   //1.5 Destetes
   Destete=new JMenuItem("Destetes");
   Destete.addActionListener(this);
   Reproductivos.add(Destete);
   
   Reproductivos.addSeparator();

  /* PRODUCTIVOS */
  //2 Menú
  Productivos=new JMenu("Productivos");
  Productivos.setMnemonic('P');
  menuBar.add(Productivos);
   // 2.1 Entradas y salidas
   EntradasSalidas=new JMenuItem("Entradas y salidas");
   EntradasSalidas.addActionListener(this);
   Productivos.add(EntradasSalidas); 
   
   Productivos.addSeparator();
   
   // 2.2 Cambio de categoria
   CambioCategoria=new JMenuItem("Cambio Categoría");
   CambioCategoria.addActionListener(this);
   Productivos.add(CambioCategoria);
   
   Productivos.addSeparator();
   
   //2.3 Mortandad
   Mortandad=new JMenuItem("Mortandad");
   Mortandad.addActionListener(this);
   Productivos.add(Mortandad);

   Productivos.addSeparator();
   
  /* ALIMENTACIÓN */
  //3 Menú
  Alimentacion=new JMenu("Alimentación");
  Alimentacion.setMnemonic('A');
  menuBar.add(Alimentacion);
   // 3.1 Tipos de Insumos
   TipoInsumo=new JMenuItem("Tipo de insumo");
   TipoInsumo.addActionListener(this);
   Alimentacion.add(TipoInsumo);
   
   Alimentacion.addSeparator();
   
   // 3.2 Consumos
   Consumos=new JMenuItem("Consumo");
   Consumos.addActionListener(this);
   Alimentacion.add(Consumos);
   
   Alimentacion.addSeparator();
   
   //3.3 Entradas y salidas
   EntradasSalidasAli=new JMenuItem("Entradas y salidas del depósito");
   EntradasSalidasAli.addActionListener(this);
   Alimentacion.add(EntradasSalidasAli);
   
   Alimentacion.addSeparator();
   
   //3.4 Cambios de categoria
   CambioCategoriaAli=new JMenuItem("Cambios de categoría de alimentos");
   CambioCategoriaAli.addActionListener(this);
   Alimentacion.add(CambioCategoriaAli);
   
   Alimentacion.addSeparator();
   
   /* OTROS INSUMOS */
   //4 Menú
   Otros=new JMenu("Otros");
   Otros.setMnemonic('O');
   menuBar.add(Otros);
    // 4.1 Otros Insumos
    OtrosInsumos=new JMenuItem("Otros Insumos");
    OtrosInsumos.addActionListener(this);
    OtrosInsumos.setBounds(100,0,80,20);
    Otros.add(OtrosInsumos);
    
   /* AYUDA */
   //5 Menú
   Ayuda=new JMenu("Ayuda");
   // The mnemonic is 'Y' because 'A' is already taken by the Alimentación menu.
   Ayuda.setMnemonic('Y');
   menuBar.add(Ayuda);
    // 5.1 Manual
    Manual=new JMenuItem("Manual");
    Manual.addActionListener(this);
    Manual.setBounds(100,0,80,20);
    Ayuda.add(Manual);
     
    // 5.2 Acerca de los Formatos
    Formatos=new JMenuItem("Acerca de los formatos");
    Formatos.addActionListener(this);
    Formatos.setBounds(100,0,80,20);
    Ayuda.add(Formatos);
      
  return menuBar;
 }
 
 public Container createContentPane() {
  JPanel contentPane = new JPanel(new BorderLayout());
  Color c=new Color(79,151,192);
  contentPane.setBackground(c);
  contentPane.setLayout(null);
  JLabel LImagen=new JLabel();
  contentPane.add(LImagen);
  return contentPane;
 }
 
 /**
  * The comparisons use == on strings, so they match only because each label and its test here are
  * the same string literal, which Java interns. Changing a label on one side only, or building it
  * at runtime, silently stops that item from opening anything. There are no else branches, so
  * every test runs, but the labels are distinct and at most one matches.
  */
 public void actionPerformed(ActionEvent e) {
	 try {
		 if (e.getActionCommand()=="Alta de reproductores") AltaReproductores.show();
		 if (e.getActionCommand()=="Servicios") Servicios.show();
		 if (e.getActionCommand()=="Control de preñez") ControlP.show();
		 if (e.getActionCommand()=="Partos y nacimientos") Nacimientos.show();
		 if (e.getActionCommand()=="Destetes") Destetes.show();
		 
		 if (e.getActionCommand()=="Entradas y salidas") EntSal.show();
		 if (e.getActionCommand()=="Mortandad") Muertes.show();
		 if (e.getActionCommand()=="Cambio Categoría") CambCat.show();
		 
		 if (e.getActionCommand()=="Tipo de insumo") InsumoAli.show();
		 if (e.getActionCommand()=="Consumo") ConsAli.show();
		 if (e.getActionCommand()=="Entradas y salidas del depósito") EntSalAli.show();
		 if (e.getActionCommand()=="Cambios de categoría de alimentos") CambCatAli.show();
		
		 if(e.getActionCommand()=="Otros Insumos") OtroIns.show();
		 
		 // The manual is extracted from the classpath to a file on disk because the desktop viewer
		 // needs a real file path. Each click overwrites the same file.
		 if(e.getActionCommand()=="Manual") {
		 try {
			 //Crear archivo
			   File directorio = new File("temp");
			   directorio.mkdirs();
			   directorio.setWritable(true);
			   
			   // The path is resolved from the working directory, giving <working
			   // dir>/temp/Ayuda.pdf.
			   String archivo=directorio.getCanonicalPath()+File.separator+"Ayuda.pdf";
			   File temp = new File (archivo);
			   //Leer
			    InputStream is = getClass().getResourceAsStream("/Ayuda/Ayuda.pdf");
			   //Crear
			    FileOutputStream archivoDestino= new FileOutputStream(temp);
			    FileWriter fw = new FileWriter(temp);
			   
			   //Copiar la Información
			    byte[] buffer = new byte[8*64*1024];
			    int nbLectura;

			    // The buffer is 8*64*1024 = 524288 bytes. read returns -1 at end of stream, and
			    // each pass writes only the nbLectura bytes actually read. If the resource is
			    // absent, getResourceAsStream gives null, the read throws, and the inner catch
			    // prints the trace.
			    while( (nbLectura = is.read(buffer)) != -1)
			        archivoDestino.write(buffer, 0, nbLectura);

			        //Cerrar todos los archivos
			        fw.close();
			        archivoDestino.close();
			        is.close();

			    //Abrir con el visualizador predefinido
			    Desktop.getDesktop().open(temp);
			   } catch (Exception ex) {
			   ex.printStackTrace();
		 }
		 }
		 
		 // Same steps as the manual, with the formats document copied to <working
		 // dir>/temp/Formatos.pdf.
		 if(e.getActionCommand()=="Acerca de los formatos") {
			 try {
				 //Crear archivo
				   File directorio = new File("temp");
				   directorio.mkdirs();
				   directorio.setWritable(true);
				   
				   String archivo=directorio.getCanonicalPath()+File.separator+"Formatos.pdf";
				   File temp = new File (archivo);
				   //Leer
				    InputStream is = getClass().getResourceAsStream("/Ayuda/Formatos.pdf");
				   //Crear
				    FileOutputStream archivoDestino= new FileOutputStream(temp);
				    FileWriter fw = new FileWriter(temp);
				   
				   //Copiar la Información
				    byte[] buffer = new byte[8*64*1024];
				    int nbLectura;

				    while( (nbLectura = is.read(buffer)) != -1)
				        archivoDestino.write(buffer, 0, nbLectura);

				        //Cerrar todos los archivos
				        fw.close();
				        archivoDestino.close();
				        is.close();

				    //Abrir con el visualizador predefinido
				    Desktop.getDesktop().open(temp);
				   } catch (Exception ex) {
				   ex.printStackTrace();
			 }
		 }
		 
	 } catch (Exception ex) {
		 // Catches anything thrown while showing a form; the help branches already catch their own
		 // errors.
		 System.out.println("Exceptionnnn main");
	 }
}

public void itemStateChanged(ItemEvent e) {
  
}

}
