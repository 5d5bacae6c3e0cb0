/*
 * CambioCategoriaAli is a window for recording feed moved from an origin feed to a destination
 * feed, with date, total kilos and a note. Agregar checks the date and appends the entries as a
 * row to the table panel pc, which is built on the model mt and the controller ct for the table
 * dir.TablaCAMBIOCATEGORIAALI. Eliminar removes the selected row. Exportar concatenates each row's
 * fields into one string per row, hands the array to varios.GuardarArchivo, and empties the table
 * only if saving reports success.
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
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class CambioCategoriaAli extends JFrame {
private static final long serialVersionUID = 1L;

	private Varios varios=new Varios();
	private Direccion dir=new Direccion();
	private ModeloTabla mt=new ModeloTabla();
	/**
	 * The controller and panel are both given the same model and table identifier, and the
	 * handlers below reach the data only through pc.
	 */
	private ControlTabla ct=new ControlTabla(mt, dir.TablaCAMBIOCATEGORIAALI);
	private PanelCompleto pc=new PanelCompleto(mt,ct,dir.TablaCAMBIOCATEGORIAALI);

	private JPanel contentPane;
	  
	//Fecha movimiento
	private JLabel FechaET = new JLabel();
	/**
	 * jbInit replaces this plain field with a masked one. If the mask cannot be built, this plain
	 * field is kept and the date is entered freely.
	 */
	private JTextField Fecha = new JTextField();
	
	//Insumo Original
	private JLabel InsumoOrigenET=new JLabel();
	private JTextField InsumoOrigen=new JTextField();
	
	//Insumo Destino
	private JLabel InsumoDestinoET=new JLabel();
	private JTextField InsumoDestino=new JTextField();
	
	//Kilos Totales
	private JLabel KilosTotalesET=new JLabel();
	private JTextField KilosTotales=new JTextField();
	
	//Observacion
	private JLabel ObservacionET=new JLabel();
	private JTextField Observacion=new JTextField();
	
	//Botones
	private JButton Agregar = new JButton();
	private JButton Eliminar = new JButton();
	private JButton Exportar = new JButton();
	


	public CambioCategoriaAli() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		  this.getContentPane().setLayout(null);
			setLocation(200,40);
			setResizable(false);
			setTitle("Cambios de categorías de alimentos");
			this.setSize(new Dimension(640,590));
			contentPane = (JPanel) this.getContentPane();
			Color c=new Color(245,245,255);
			contentPane.setBackground(c);
			
	   //Fecha
	    try {
	     // The mask accepts digits only in the pattern ##/##/####, so the slashes sit at indexes 2
	     // and 5. That is what lets Agregar cut the date at 0–2, 3–5 and 6–10.
	     MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
	     Fecha=new JFormattedTextField(maskFecha1);
	    } catch (Exception e1) { }
	    FechaET.setText("Fecha movimiento");
	    FechaET.setBounds(new Rectangle(10, 0, 90, 25));
	    Fecha.setBounds(new Rectangle(10, 30, 90, 25));
	    
	   //InsumoOrigen
	    InsumoOrigenET.setText("Alimento Orígen");
	    InsumoOrigenET.setBounds(new Rectangle(105, 0, 120, 25));
	    InsumoOrigen.setBounds(new Rectangle(105, 30, 120, 25));
	    
	   //InsumoDestino
	    InsumoDestinoET.setText("Alimento Destino");
	    InsumoDestinoET.setBounds(new Rectangle(230, 0, 120, 25));
	    InsumoDestino.setBounds(new Rectangle(230, 30, 120, 25));
	    
	   //KilosTotales
	    KilosTotalesET.setText("Kilos totales");
	    KilosTotalesET.setBounds(new Rectangle(355, 0, 100, 25));
	    KilosTotales.setBounds(new Rectangle(355, 30, 100, 25));
	    
	   //Observacion
	    ObservacionET.setText("Observación");
	    ObservacionET.setBounds(new Rectangle(460, 0, 100, 25));
	    Observacion.setBounds(new Rectangle(460, 30, 150, 25));
	    
	   //Agregar
	    Agregar.setBounds(new Rectangle(355, 75, 120, 25));
	    Agregar.setText("Agregar registro");
	    Agregar.addActionListener(new java.awt.event.ActionListener() {
	     public void actionPerformed(ActionEvent e) {
	      Agregar_actionPerformed(e);
	     }
	    });
	    
	   //Panel Tabla
	    pc.setBounds(new Rectangle(10,120,600,400));
	   
	   //Eliminar
	    Eliminar.setBounds(new Rectangle(500,75,110,25));
	    Eliminar.setText("Eliminar registro");
	    Eliminar.addActionListener(new java.awt.event.ActionListener() {
	     public void actionPerformed(ActionEvent e) {
	      Eliminar_actionPerformed(e);
	     }
	    });

	   //Exportar
	    Exportar.setBounds(new Rectangle(10,530,150,25));
	    Exportar.setText("Exportar datos");
	    Exportar.addActionListener(new java.awt.event.ActionListener() {
	     public void actionPerformed(ActionEvent e) {
	      Exportar_actionPerformed(e);
	     }
	    });
	    
	   //Agrego a contentPane
	    contentPane.add(FechaET, null);
	    contentPane.add(Fecha, null);
	    
	    contentPane.add(InsumoOrigenET, null);
	    contentPane.add(InsumoOrigen, null);
	    
	    contentPane.add(InsumoDestinoET, null);
	    contentPane.add(InsumoDestino, null);
	    
	    contentPane.add(KilosTotalesET, null);
	    contentPane.add(KilosTotales, null);
	    
	    contentPane.add(ObservacionET, null);
	    contentPane.add(Observacion, null);
	    
	    contentPane.add(Agregar, null);
	    
	    contentPane.add(pc, null);
	    
	    contentPane.add(Eliminar, null);
	    contentPane.add(Exportar, null);
	    
	    
	}//JbInit
	
	  //Agregar Registros
	    void Agregar_actionPerformed(ActionEvent e) {
	     try {
	      //Validacion de datos
	      String fecha=Fecha.getText();
	      // The first two, middle two and last four characters go to fechaValida in that order.
	      // Text shorter than 10 characters makes substring throw, and the catch then shows the
	      // general "check the fields" message instead.
	      if (fecha.equals("")||(!varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10)))) {
	    	  dir.mensaje("Fecha incorrecta",this);
	      } else{
	    	  String insumoOri=InsumoOrigen.getText().toString();
	    	  String insumoDes=InsumoDestino.getText().toString();
	    	  
	    	  String kilosT=KilosTotales.getText().toString();
	    	  // A blank kilos field is stored as "0"; no other check is made on kilos or the feed
	    	  // names.
	    	  if (kilosT.equals("")) kilosT="0";
	    	  // The appended row holds the five entered values, then six empty strings and a final
	    	  // "0".
	    	  String Observacion=this.Observacion.getText().toString();
	         //Agrego el registro
	          pc.control.anhadeFila(
	           fecha,
	           insumoOri,
	           insumoDes,
	           kilosT,
	           Observacion,
	           "",
	           "",
	           "",
	           "",
	           "",
	           "",
	           "0"
	          );
	          
	        //Limpio Registro
	        Fecha.setText("");
	        // Fields are cleared only after anhadeFila returns, so a failed add leaves the user's
	        // input in place.
	        InsumoOrigen.setText(""); 
	    	InsumoDestino.setText("");
	    	KilosTotales.setText("");
	    	this.Observacion.setText("");
	      }//If
	     } catch (Exception ex) {
	      dir.mensaje("Controle los campos ingresados!",this);
	     }
	    }
	  
	  //Eliminar Registro
	    void Eliminar_actionPerformed(ActionEvent e) {
	     try {
	      // With no row selected, getSelectedRow gives -1. The message appears only if borraFila
	      // throws for that value.
	      int filaSelect=pc.tabla.getSelectedRow();
	      this.pc.control.borraFila(filaSelect);
	     } catch (Exception ex) {
	      dir.mensaje("Debe seleccionar una fila para borrarla de la tabla",this);
	     }
	    }
	  
	  //Exportar Datos
	    void Exportar_actionPerformed(ActionEvent e) {
	     // Rows are read from the table model in display order, one output string per row.
	     if (pc.modelo.getRowCount()>0) {
	      //Armo el array con los datos de la tabla
	    	 String datos[]=new String[pc.modelo.getRowCount()];
		      
		      for (int i=0; i < pc.modelo.getRowCount(); i++) {
		    	  String fecha=pc.modelo.getValueAt(i, 0).toString();
		    	  // The date column is used as is. The other four columns pass through
		    	  // dir.RellenaTexto with widths 100, 100, 10 and 255, using a space and mode 1.
		    	  String insumoOri=dir.RellenaTexto(pc.modelo.getValueAt(i, 1).toString(),100," ",1);
		    	  String insumoDes=dir.RellenaTexto(pc.modelo.getValueAt(i, 2).toString(),100," ",1);
		    	  String KilosT=dir.RellenaTexto(pc.modelo.getValueAt(i, 3).toString(),10," ",1);
		    	  String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i, 4).toString(),255," ",1);
		    	  String linea=fecha+insumoOri+insumoDes+KilosT+observacion;
		          datos[i]=linea;
		        }
		        // The table is cleared only when GuardarArchivo returns true, so a cancelled or
		        // failed save keeps the rows for another try.
		        if (varios.GuardarArchivo(datos,this)) pc.control.borraTodo();
	     } else {
	          dir.mensaje("No hay datos para exportar",this);
	         }
	    }
	
}
