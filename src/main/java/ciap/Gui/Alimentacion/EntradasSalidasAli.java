/*
 * Builds a fixed-size window for recording feed store entries and non-consumption exits: date,
 * input name, movement type, total kilos, value per kilo, origin or destination and a note, above
 * a PanelCompleto table. Agregar checks the date, passes twelve values to the panel's control and
 * clears the form. Eliminar deletes the selected row. Exportar builds one text line per row, with
 * the movement label turned into a letter by RetornarMovimiento and a fixed category, then saves
 * the lines through Varios and clears the table only when the save returns true.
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

public class EntradasSalidasAli extends JFrame
{
	 private static final long serialVersionUID = 1L;
	private Varios varios=new Varios();
	    private Direccion dir = new Direccion();
	    private ModeloTabla mt=new ModeloTabla();
		/**
		 * dir and mt come before ct and pc because field initialisers run in declaration order and
		 * both constructors read them.
		 */
		private ControlTabla ct = new ControlTabla(mt,dir.TablaENTRADASALIDAALI);
		/**
		 * All later reads and writes of records go through pc's tabla, control and modelo fields.
		 */
		private PanelCompleto pc = new PanelCompleto(mt,ct,dir.TablaENTRADASALIDAALI);
	  private JPanel contentPane;
	  private JLabel FechaET = new JLabel();
	  private JTextField Fecha = new JTextField();
	  private JLabel InsumoET = new JLabel();
	  private JTextField Insumo = new JTextField();
	  private JLabel MovimientoET = new JLabel();
	  private JComboBox Movimiento = new JComboBox();
	  private JLabel KilosTotET = new JLabel();
	  private JTextField KilosTot = new JTextField();
	  private JLabel ValorTotalET = new JLabel();
	  private JTextField ValorTotal = new JTextField();
	  private JLabel OrigenET = new JLabel();
	  private JTextField Origen = new JTextField();
	  private JLabel ObservacionET = new JLabel();
	  private JTextField Observacion = new JTextField();
	  private JButton Agregar = new JButton();
	  private JButton Eliminar = new JButton();
	  private JButton Exportar = new JButton();
	  
	  
	  
	  
	  
	  
	 

	  //Construir el marco
	  public EntradasSalidasAli()
	  {
	    // Exceptions from jbInit are only printed, so a partly built frame can still be shown.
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
		// The null layout means every component relies on its setBounds rectangle.
		getContentPane().setLayout(null);
		setLocation(200,40);
		setResizable(false);
	    setTitle("Movimientos de entradas y salidas que no son consumos de alimentos del depósito");
	    setSize(new Dimension(770, 590));
	    contentPane = (JPanel) getContentPane();
	    Color c=new Color(245,245,255);
	    contentPane.setBackground(c);
	    try {
	    	// Replacing the field before setBounds and add makes the masked field the one on
	    	// screen; on failure the plain JTextField is kept.
	    	MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
	        Fecha = new JFormattedTextField(maskFecha1);
	    } catch (Exception e) {};
	    FechaET.setText("Fecha movimiento");
	    FechaET.setBounds(new Rectangle(10, 0, 90, 25));
	    Fecha.setBounds(new Rectangle(10, 30, 90, 25));
	    InsumoET.setText("Denominación del insumo");
	    InsumoET.setBounds(new Rectangle(105, 0, 130, 25));
	    Insumo.setBounds(new Rectangle(105, 30, 130, 25));
	    MovimientoET.setText("Movimiento");
	    MovimientoET.setBounds(new Rectangle(245, 0, 120, 25));
	    Movimiento.setBounds(new Rectangle(245, 30, 120, 25));
	    // These are the only two labels RetornarMovimiento maps, to E and S.
	    Movimiento.addItem("Entrada");
	    Movimiento.addItem("Otras salidas");
	    KilosTotET.setText("Kilos totales");
	    KilosTotET.setBounds(new Rectangle(370, 0, 80, 25));
	    KilosTot.setBounds(new Rectangle(370, 30, 80, 25));
	    ValorTotalET.setText("Valor $/Kg");
	    ValorTotalET.setBounds(new Rectangle(455, 0, 80, 25));
	    ValorTotal.setBounds(new Rectangle(455, 30, 80, 25));
	    OrigenET.setText("Origen/Destino");
	    OrigenET.setBounds(new Rectangle(540, 0, 100, 25));
	    Origen.setBounds(new Rectangle(540, 30, 100, 25));
	    ObservacionET.setText("Observación");
	    ObservacionET.setBounds(new Rectangle(645, 0, 100, 25));
	    Observacion.setBounds(new Rectangle(645, 30, 100, 25));
	    Agregar.setBounds(new Rectangle(510, 75, 120, 25));
	    Agregar.setText("Agregar registro");
	    Agregar.addActionListener(new ActionListener() {
	           public void actionPerformed(ActionEvent e) {
	         	  Agregar_actionPerformed(e);
	           }
	         });
	    pc.setBounds(new Rectangle(10,120,735,400));
	    Eliminar.setBounds(new Rectangle(635, 75, 110, 25));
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
	    contentPane.add(MovimientoET, null);
	    contentPane.add(Movimiento, null);
	    contentPane.add(InsumoET, null);
	    contentPane.add(Insumo, null);
	    contentPane.add(KilosTotET, null);
	    contentPane.add(KilosTot, null);
	    contentPane.add(ValorTotalET, null);
	    contentPane.add(ValorTotal, null);
	    contentPane.add(OrigenET, null);
	    contentPane.add(Origen, null);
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
				// Positions 0-1, 3-4 and 6-9 hold the mask's digit groups. A shorter text makes
				// substring throw, which shows "Controle los campos ingresados!" instead of "Fecha
				// incorrecta".
				if (!fecha.equals("")&&varios.fechaValida(fecha.substring(0, 2),fecha.substring(3, 5),fecha.substring(6, 10)))
				{
				    String insumo=Insumo.getText().toString();
				    String movimiento=Movimiento.getSelectedItem().toString();
				    String kilos=KilosTot.getText().toString();
				    // Blank kilos and value become "0"; non-numeric text is not rejected here.
				    if (kilos.equals(""))
				    {
				    	kilos="0";
				    }
				    String valor=ValorTotal.getText().toString();
				    if (valor.equals(""))
				    {
				    	valor="0";
				    }
				    // These locals shadow the Origen and Observacion fields, so the fields are
				    // read and cleared through this.
				    String Origen=this.Origen.getText().toString();
				    String Observacion=this.Observacion.getText().toString();
				    
				    // The seven form values fill columns 0 to 6 in the order the export reads
				    // them, followed by four empty strings and "0".
				    pc.control.anhadeFila(fecha,insumo,movimiento,kilos,valor,Origen,Observacion,"","","","","0");
				    
				    // Only text fields are cleared, and only after anhadeFila returns; the
				    // Movimiento combo keeps its choice.
				    Fecha.setText("");
				    Insumo.setText("");
				    KilosTot.setText("");
				    ValorTotal.setText("");
				    this.Origen.setText("");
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
			// getSelectedRow returns -1 with no selection; any failure in borraFila shows the
			// selection message.
			int filaSelect=pc.tabla.getSelectedRow();
		    pc.control.borraFila(filaSelect);
		 }
		 catch (Exception ex)
		 {	
		 	dir.mensaje("Debe seleccionar una fila para borrarla de la tabla",this); 	 	
		 }  
	  }
	  
	  
	  
	  void Exportar_actionPerformed(ActionEvent e) {
		    
			  
			  // An empty table shows a message and nothing is written.
			  if (pc.modelo.getRowCount()>0)
			  {
				  String [] datos=new String[pc.modelo.getRowCount()];
				  
				  
				  for (int i=0;i<pc.modelo.getRowCount();i++)
				  {
					  String fecha=pc.modelo.getValueAt(i,0).toString();
					  String insumo=dir.RellenaTexto(pc.modelo.getValueAt(i,1).toString(),100," ",1);
					  // The label becomes a single letter, and RellenaTexto is applied with 1.
					  String movimiento=dir.RellenaTexto(RetornarMovimiento(pc.modelo.getValueAt(i,2).toString()),1," ",1);
					  // The fixed "0 " is two characters, the same room ConsumoAlimento gives its
					  // category code, so both exports keep the same field positions.
					  String categoria="0 ";
					  String kilos=dir.RellenaTexto(pc.modelo.getValueAt(i,3).toString(),6," ",1);
					  String valor=dir.RellenaTexto(pc.modelo.getValueAt(i,4).toString(),6," ",1);
					  String origen=dir.RellenaTexto(pc.modelo.getValueAt(i,5).toString(),100," ",1);
					  String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i,6).toString(),100," ",1);

					  
					  // The line order differs from the column order: category and movement letter
					  // come between input and kilos, then value, origin and note follow.
					  String linea=fecha+insumo+categoria+movimiento+kilos+valor+origen+observacion;
					  datos[i]=linea;	  
				  }
				  
				  // A false return leaves every row in place, so the export can be tried again.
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
	  
	  /**
	   * Maps a combo label to the export's movement letter: "Entrada" gives E, "Otras salidas"
	   * gives S, and any other text gives an empty string.
	   */
	  private String RetornarMovimiento(String mov)
	  {
		  String indice="";
		  // The two checks are independent, but a label can match at most one, so only one
		  // assignment ever happens.
		  if (mov.equals("Entrada"))
		  {
			 indice="E"; 
		  }
		  if (mov.equals("Otras salidas"))
		  {
			 indice="S"; 
		  }
		  return indice;  
	  }

	  
	  
	  
}
