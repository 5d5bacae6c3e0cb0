/*
 * Builds a fixed-size window for entering feed consumption records: a form row with date, input
 * name, animal category, total kilos, value per kilo and a note, above a PanelCompleto table.
 * Agregar checks the date, passes twelve values to the panel's control and clears the form.
 * Eliminar hands the selected row index to the control. Exportar turns every table row into one
 * text line, saves the lines through Varios and empties the table only when that save returns
 * true.
 */
package ciap.Gui.Alimentacion;

import ciap.Tablas.ControlTabla;
import ciap.Tablas.ModeloTabla;
import ciap.Tablas.PanelCompleto;
import ciap.Util.Direccion;
import ciap.Util.Varios;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class ConsumoAlimento extends JFrame
{
	private static final long serialVersionUID = 1L;
	private Varios varios=new Varios();
    private Direccion dir = new Direccion();
    private ModeloTabla mt=new ModeloTabla();
	/**
	 * dir and mt are declared above ct and pc because instance fields are initialised in
	 * declaration order, and ct and pc read them when they are built.
	 */
	private ControlTabla ct = new ControlTabla(mt,dir.TablaCONSUMOALIMENTO);
	/**
	 * The handlers below reach the records only through pc's tabla, control and modelo fields,
	 * never through mt or ct directly.
	 */
	private PanelCompleto pc = new PanelCompleto(mt,ct,dir.TablaCONSUMOALIMENTO);
  private JPanel contentPane;
  private JLabel FechaET = new JLabel();
  private JTextField Fecha = new JTextField();
  private JLabel InsumoET = new JLabel();
  private JTextField Insumo = new JTextField();
  private JLabel CategoriaET = new JLabel();
  private JComboBox Categoria = new JComboBox();
  private JLabel KilosTotET = new JLabel();
  private JTextField KilosTot = new JTextField();
  private JLabel ValorTotalET = new JLabel();
  private JTextField ValorTotal = new JTextField();
  private JLabel ObservacionET = new JLabel();
  private JTextField Observacion = new JTextField();
  private JButton Agregar = new JButton();
  private JButton Eliminar = new JButton();
  private JButton Exportar = new JButton();
  
  
  
  
  
  
  
 

  //Construir el marco
  public ConsumoAlimento()
  {
    // Any exception from jbInit is only printed, so the frame can still appear with some
    // components missing.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Inicializar el componente
  private void jbInit() throws Exception
  {
	// With a null layout, each component is placed only by the setBounds rectangles below.
	getContentPane().setLayout(null);
	setLocation(200,40);
	setResizable(false);
    setTitle("Consumos de alimentos");
    setSize(new Dimension(730, 600));
    contentPane = (JPanel) getContentPane();
    Color c=new Color(245,245,255);
    contentPane.setBackground(c);
    try {
    	// The field is replaced before it gets its bounds and is added, so the masked field is the
    	// one shown; if the formatter fails, the plain JTextField stays.
    	MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
        Fecha = new JFormattedTextField(maskFecha1);
    } catch (Exception e) {};
    FechaET.setText("Fecha movimiento");
    FechaET.setBounds(new Rectangle(10, 0, 90, 25));
    Fecha.setBounds(new Rectangle(10, 30, 90, 25));
    InsumoET.setText("Denominación del insumo");
    InsumoET.setBounds(new Rectangle(105, 0, 135, 25));
    Insumo.setBounds(new Rectangle(105, 30, 135, 25));
    CategoriaET.setText("Categoría");
    CategoriaET.setBounds(new Rectangle(245, 0, 120, 25));
    Categoria.setBounds(new Rectangle(245, 30, 120, 25));
    // The chosen label is stored as text in the table and is only turned into a code by
    // RetornarCategoria at export time.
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
    KilosTotET.setText("Kilos totales");
    KilosTotET.setBounds(new Rectangle(370, 0, 100, 25));
    KilosTot.setBounds(new Rectangle(370, 30, 100, 25));
    ValorTotalET.setText("Valor $/Kg");
    ValorTotalET.setBounds(new Rectangle(475, 0, 110, 25));
    ValorTotal.setBounds(new Rectangle(475, 30, 110, 25));
    ObservacionET.setText("Observación");
    ObservacionET.setBounds(new Rectangle(590, 0, 100, 25));
    Observacion.setBounds(new Rectangle(590, 30, 110, 25));
    Agregar.setBounds(new Rectangle(465, 75, 120, 25));
    Agregar.setText("Agregar registro");
    Agregar.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
         	  Agregar_actionPerformed(e);
           }
         });
    pc.setBounds(new Rectangle(10,120,690,400));
    Eliminar.setBounds(new Rectangle(590, 75, 110, 25));
    Eliminar.setText("Eliminar registro");
    Eliminar.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
         	  Eliminar_actionPerformed(e);
           }
         });
    Exportar.setBounds(new Rectangle(10, 530, 150, 25));
    Exportar.setText("Exportar datos");
    Exportar.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
         	  Exportar_actionPerformed(e);
           }
         });
    contentPane.add(FechaET, null);
    contentPane.add(Fecha, null);
    contentPane.add(CategoriaET, null);
    contentPane.add(Categoria, null);
    contentPane.add(InsumoET, null);
    contentPane.add(Insumo, null);
    contentPane.add(KilosTotET, null);
    contentPane.add(KilosTot, null);
    contentPane.add(ValorTotalET, null);
    contentPane.add(ValorTotal, null);
    contentPane.add(ObservacionET, null);
    contentPane.add(Observacion, null);
    contentPane.add(Agregar, null);
    contentPane.add(pc, null);
    contentPane.add(Eliminar, null);
    contentPane.add(Exportar, null);
    
    
    
   

  }
  
  
  void Agregar_actionPerformed(ActionEvent e) {
	    
		  try
		  {
			String fecha=Fecha.getText();
			// The substrings take the digit groups at positions 0-1, 3-4 and 6-9 of the mask. Text
			// shorter than ten characters, possible with the plain-field fallback, makes substring
			// throw and ends in the catch below, not in the "Fecha incorrecta" branch.
			if (!fecha.equals("")&&varios.fechaValida(fecha.substring(0, 2),fecha.substring(3, 5),fecha.substring(6, 10)))
			{
			    String insumo=Insumo.getText().toString();
			    String categoria=Categoria.getSelectedItem().toString();
			    String kilos=KilosTot.getText().toString();
			    // Blank kilos and value are stored as "0"; any other text is passed on without a
			    // numeric check here.
			    if (kilos.equals(""))
			    {
			    	kilos="0";
			    }
			    String valor=ValorTotal.getText().toString();
			    if (valor.equals(""))
			    {
			    	valor="0";
			    }
			    // This local shadows the Observacion field, hence the this. prefix when the text
			    // box is read and cleared.
			    String Observacion=this.Observacion.getText().toString();
			    
			    // The six form values go in the column order the export reads back (0 date to 5
			    // note), followed by five empty strings and a final "0".
			    pc.control.anhadeFila(fecha,insumo,categoria,kilos,valor,Observacion,"","","","","","0");
			    
			    // The form is cleared only after anhadeFila returns without throwing; the category
			    // combo keeps its selection.
			    Fecha.setText("");
			    Insumo.setText("");
			    KilosTot.setText("");
			    ValorTotal.setText("");
			    this.Observacion.setText("");
			}
	  		else
	  		{
	  			dir.mensaje("Fecha incorrecta", this);
	  		}
		  }
		  catch (Exception ex)
		  {
		  		dir.mensaje("Controle los campos ingresados!",this);  
		  }
  }
  
  
  
  void Eliminar_actionPerformed(ActionEvent e) {

	 try
	 { 
		// getSelectedRow gives -1 when no row is selected; any exception while deleting is
		// reported with the selection message.
		int filaSelect=pc.tabla.getSelectedRow();
	    pc.control.borraFila(filaSelect);
	 }
	 catch (Exception ex)
	 {	
	 	dir.mensaje("Debe seleccionar una fila para borrarla de la tabla",this); 	 	
	 }  
  }
  
  
  
  void Exportar_actionPerformed(ActionEvent e) {
	    
		  
		  if (pc.modelo.getRowCount()>0)
		  {
			  String [] datos=new String[pc.modelo.getRowCount()];
			  
			  
			  for (int i=0;i<pc.modelo.getRowCount();i++)
			  {
				  String fecha=pc.modelo.getValueAt(i,0).toString();
				  String insumo=dir.RellenaTexto(pc.modelo.getValueAt(i,1).toString(),100," ",1);
				  // RetornarCategoria's result becomes a string by concatenation with "" before
				  // RellenaTexto is applied with 2.
				  String categoria=dir.RellenaTexto(""+(varios.RetornarCategoria((pc.modelo.getValueAt(i,2).toString()))),2," ",1);
				  String kilos=dir.RellenaTexto(pc.modelo.getValueAt(i,3).toString(),6," ",1);
				  // The origin slot is always blank here, so lines keep the same field positions
				  // as those written by EntradasSalidasAli.
				  String origen=dir.RellenaTexto(" ",100," ",1);
				  String valor=dir.RellenaTexto(pc.modelo.getValueAt(i,4).toString(),6," ",1);
				  String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i,5).toString(),100," ",1);

				  
				  // Line order: date as stored, input, category code, the letter C in the slot
				  // where EntradasSalidasAli puts E or S, kilos, value, blank origin, note.
				  String linea=fecha+insumo+categoria+"C"+kilos+valor+origen+observacion;
				  datos[i]=linea;	  
			  }
			  
			  // When GuardarArchivo returns false, the rows stay in the table and the export can
			  // be repeated.
			  if(varios.GuardarArchivo(datos,this))  //graba los datos con un formato de texto
			  {
				  pc.control.borraTodo(); //borra los todos los datos de la tabla
			  }
		  }
		  else
		  {
		  		dir.mensaje("No hay datos para exportar",this);
		  }
  }
}
