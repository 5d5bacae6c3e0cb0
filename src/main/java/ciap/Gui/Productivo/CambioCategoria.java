/*
 * Shows a fixed-layout window for recording animal category changes (date, source category,
 * destination category, head count, average weight and note) in a table panel and exporting them
 * as text lines. The constructor runs jbInit, which lays out the fields and binds the three
 * buttons to the add, delete and export handlers. These handlers all work through the shared
 * PanelCompleto pc. Adding validates the date before appending a row. Exporting turns both
 * category labels into codes through varios.RetornarCategoria, joins each row into one string and
 * clears the table only after varios.GuardarArchivo returns true.
 */
package ciap.Gui.Productivo;

import ciap.Tablas.ControlTabla;
import ciap.Tablas.ModeloTabla;
import ciap.Tablas.PanelCompleto;
import ciap.Util.Direccion;
import ciap.Util.Varios;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class CambioCategoria extends JFrame
{
  private static final long serialVersionUID = 1L;
private Varios varios=new Varios();
  private Direccion dir=new Direccion();
  private ModeloTabla mt=new ModeloTabla();
  /**
   * dir is declared before ct and pc because Java runs field initializers in textual order and
   * both read dir.TablaCAMBIOCATEGORIA; both also share mt, so the panel and its control act on
   * one table model.
   */
  private ControlTabla ct=new ControlTabla(mt,dir.TablaCAMBIOCATEGORIA);
  private PanelCompleto pc=new PanelCompleto(mt,ct,dir.TablaCAMBIOCATEGORIA);
  private JPanel contentPane;
  private JLabel FechaET = new JLabel();
  private JTextField Fecha = new JTextField();
  private JLabel CategoriaET = new JLabel();
  private JComboBox Categoria = new JComboBox();
  private JLabel CategoriaDET = new JLabel();
  private JComboBox CategoriaD = new JComboBox();
  private JLabel CantidadET = new JLabel();
  private JTextField Cantidad = new JTextField();
  private JLabel PesoPromET = new JLabel();
  private JTextField PesoProm = new JTextField();
  private JLabel ObservacionET = new JLabel();
  private JTextField Observacion = new JTextField();
  private JButton Agregar = new JButton();
  private JButton Eliminar = new JButton();
  private JButton Exportar = new JButton();

  public CambioCategoria()
  {try {jbInit();}catch(Exception e) {e.printStackTrace();}}

  private void jbInit() throws Exception
  {
    // Components are positioned only by explicit setBounds calls because the layout is null; the
    // window is made non-resizable to keep that arrangement intact.
    this.getContentPane().setLayout(null);
    this.setLocation(200,40);
    this.setResizable(false);
    this.setTitle("Cambios de categorías de animales");
    this.setSize(new Dimension(730, 600));
    contentPane = (JPanel)this.getContentPane();
    Color c=new Color(245,245,255);
    contentPane.setBackground(c);
    

    // If the mask cannot be built the exception is ignored and the plain JTextField from the field
    // declaration is left in place, so the date text may then have any shape.
    try {
      MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
      Fecha = new JFormattedTextField(maskFecha1);
    } catch (Exception e) {}
    FechaET.setText("Fecha movimiento");
    FechaET.setBounds(new Rectangle(10, 0, 90, 25));
    Fecha.setBounds(new Rectangle(10, 30, 90, 25));
    CategoriaET.setText("Categoría Orígen");
    CategoriaET.setBounds(new Rectangle(105, 0, 120, 25));
    Categoria.setBounds(new Rectangle(105, 30, 120, 25));
    // The source and destination lists hold the same twelve labels in the same order; the chosen
    // label text is what goes into the table and is later passed to varios.RetornarCategoria on
    // export, so renaming an entry changes what that call receives.
    Categoria.addItem("Hemb gestación");
    Categoria.addItem("Hemb lactancia");
    Categoria.addItem("Hemb seca");
    Categoria.addItem("Hemb descarte");
    Categoria.addItem("Hemb chanchillas");
    Categoria.addItem("Padrillos");
    Categoria.addItem("Lech parideras");
    Categoria.addItem("Posdestete");
    Categoria.addItem("Recría 1");
    Categoria.addItem("Recría 2");
    Categoria.addItem("Terminación 1");
    Categoria.addItem("Terminación 2");
    CategoriaDET.setText("Categoría Destino");
    CategoriaDET.setBounds(new Rectangle(235, 0, 120, 25));
    CategoriaD.setBounds(new Rectangle(235, 30, 120, 25));
    CategoriaD.addItem("Hemb gestación");
    CategoriaD.addItem("Hemb lactancia");
    CategoriaD.addItem("Hemb seca");
    CategoriaD.addItem("Hemb descarte");
    CategoriaD.addItem("Hemb chanchillas");
    CategoriaD.addItem("Padrillos");
    CategoriaD.addItem("Lech parideras");
    CategoriaD.addItem("Posdestete");
    CategoriaD.addItem("Recría 1");
    CategoriaD.addItem("Recría 2");
    CategoriaD.addItem("Terminación 1");
    CategoriaD.addItem("Terminación 2");
    CantidadET.setText("Cant. cabezas");
    CantidadET.setBounds(new Rectangle(365, 0, 100, 25));
    Cantidad.setBounds(new Rectangle(365, 30, 100, 25));
    PesoPromET.setText("Peso prom kg/cab");
    PesoPromET.setBounds(new Rectangle(475, 0, 110, 25));
    PesoProm.setBounds(new Rectangle(475, 30, 110, 25));
    ObservacionET.setText("Observación");
    ObservacionET.setBounds(new Rectangle(590, 0, 100, 25));
    Observacion.setBounds(new Rectangle(590, 30, 110, 25));
    Agregar.setBounds(new Rectangle(465, 75, 120, 25));
    Agregar.setText("Agregar registro");
    Agregar.addActionListener(new java.awt.event.ActionListener()
    {public void actionPerformed(ActionEvent e)
      {Agregar_actionPerformed(e);}});
    pc.setBounds(new Rectangle(10, 120, 690, 400));
	Eliminar.setBounds(new Rectangle(590, 75, 110, 25));
	Eliminar.setText("Eliminar registro");
	Eliminar.addActionListener(new java.awt.event.ActionListener()
	{public void actionPerformed(ActionEvent e)
      {Eliminar_actionPerformed(e);}});
	Exportar.setBounds(new Rectangle(10, 530, 150, 25));
	Exportar.setText("Exportar datos");
	Exportar.addActionListener(new java.awt.event.ActionListener()
	{public void actionPerformed(ActionEvent e)
		{Exportar_actionPerformed(e);}});
    contentPane.add(FechaET, null);
    contentPane.add(Fecha, null);
    contentPane.add(CategoriaET, null);
    contentPane.add(Categoria, null);
    contentPane.add(CategoriaDET, null);
    contentPane.add(CategoriaD, null);
    contentPane.add(CantidadET, null);
    contentPane.add(Cantidad, null);
    contentPane.add(PesoPromET, null);
    contentPane.add(PesoProm, null);
    contentPane.add(ObservacionET, null);
    contentPane.add(Observacion, null);
    contentPane.add(Agregar, null);
    contentPane.add(pc, null);
    contentPane.add(Eliminar, null);
    contentPane.add(Exportar, null);
  }
  
  /**
   * Exceptions inside the block, including an out-of-range substring on a short date, end up in
   * the catch and show the generic field-check message.
   */
  void Agregar_actionPerformed(ActionEvent e)
  {try{
  	  String fecha=Fecha.getText();
  	  // Characters 0-1, 3-4 and 6-9 are the day, month and year positions of the dd/mm/yyyy mask;
  	  // an empty date or a false result from fechaValida shows the date message and adds nothing.
  	  if(!fecha.equals("") && varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10)))
  	  {
  		  String categoria=Categoria.getSelectedItem().toString();
  		  String categoriaD=CategoriaD.getSelectedItem().toString();
  		  String CantCabezas=Cantidad.getText().toString();
  		  // Blank head count or average weight becomes "0" so those columns are never empty in the
  		  // stored row or in the export.
  		  if(CantCabezas.equals(""))CantCabezas="0";
  		  String PesoProm=this.PesoProm.getText().toString();
  		  if(PesoProm.equals(""))PesoProm="0";
  		  String Observacion=this.Observacion.getText().toString();
  		  // The six values fill the first six of twelve arguments, followed by five empty strings
  		  // and a final "0"; source and destination may be the same category, as nothing compares
  		  // them.
  		  pc.control.anhadeFila(fecha,categoria,categoriaD,CantCabezas,PesoProm,Observacion,"","","","","","0");
  		  // The category selections are not reset, so the next record starts from the last chosen
  		  // source and destination.
  		  Fecha.setText("");Cantidad.setText("");this.PesoProm.setText("");this.Observacion.setText("");
  	  }else dir.mensaje("Fecha incorrecta",this);
  	}	catch(Exception ex){dir.mensaje("Controle los campos ingresados!",this);}
  }
    
  /**
   * With no selection getSelectedRow yields -1 and it is passed straight to borraFila; an
   * exception from that call surfaces as the must-select-a-row message.
   */
  void Eliminar_actionPerformed(ActionEvent e)
  {try{int filaSelect=pc.tabla.getSelectedRow();
       pc.control.borraFila(filaSelect);
      }catch(Exception ex){dir.mensaje("Debe seleccionar una fila para borrarla de la tabla",this);}
  }
  
  void Exportar_actionPerformed(ActionEvent e)
  {
	 if(pc.modelo.getRowCount()>0)
	 {
		 // The array holds one line per table row, built from columns 0 to 5 in the order
		 // anhadeFila stored them.
		 String[] datos=new String[pc.modelo.getRowCount()];
		 for(int i=0;i<pc.modelo.getRowCount();i++)
		 {  
			 String fecha=pc.modelo.getValueAt(i,0).toString();
			 // The stored label is turned into a value by varios.RetornarCategoria, made a string
			 // with String.valueOf and passed to RellenaTexto with argument 2 and a space string;
			 // column 2 gets the same treatment.
			 String categoria=dir.RellenaTexto(String.valueOf((varios.RetornarCategoria(pc.modelo.getValueAt(i,1).toString()))),2," ",1);
			 String categoriaD=dir.RellenaTexto(String.valueOf((varios.RetornarCategoria(pc.modelo.getValueAt(i,2).toString()))),2," ",1);
			 String cantidad=dir.RellenaTexto(pc.modelo.getValueAt(i,3).toString(),6," ",1);
			 String PesoProm=dir.RellenaTexto(pc.modelo.getValueAt(i,4).toString(),6," ",1);
			 String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i,5).toString(),100," ",1);
			 // Parts are concatenated with no separator, so the date comes first unchanged and the
			 // following columns rely on RellenaTexto with arguments 2, 2, 6, 6 and 100.
			 String linea=fecha+categoria+categoriaD+cantidad+PesoProm+observacion;
			 datos[i]=linea;
		 }
		 // borraTodo runs only when GuardarArchivo returns true, keeping the rows after an
		 // unsuccessful save so they can be exported again.
		 if(varios.GuardarArchivo(datos,this)==true)pc.control.borraTodo();
	 }
	 else dir.mensaje("No hay datos para exportar",this);
  }
}
