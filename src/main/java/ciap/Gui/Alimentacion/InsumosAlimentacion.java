/*
 * Builds a small fixed-size window for naming feed inputs, with a name field and a note field
 * above a PanelCompleto table. Agregar requires a name and passes it with the note and ten filler
 * values to the panel's control. Eliminar deletes the selected row. Exportar writes one line per
 * row, name then note, through Varios and clears the table only when that save returns true.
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InsumosAlimentacion extends JFrame
{
	 private static final long serialVersionUID = 1L;
	private Varios varios=new Varios();
	    private Direccion dir = new Direccion();
	    private ModeloTabla mt=new ModeloTabla();
		/**
		 * dir and mt precede ct and pc because field initialisers run in declaration order and
		 * both constructors use them.
		 */
		private ControlTabla ct = new ControlTabla(mt,dir.TablaINSUMOALIMENTACION);
		private PanelCompleto pc = new PanelCompleto(mt,ct,dir.TablaINSUMOALIMENTACION);
	  private JPanel contentPane;
	  private JLabel InsumoET = new JLabel();
	  private JTextField Insumo = new JTextField();
	  private JLabel ObservacionET = new JLabel();
	  private JTextField Observacion = new JTextField();
	  private JButton Agregar = new JButton();
	  private JButton Eliminar = new JButton();
	  private JButton Exportar = new JButton();
	  
	  
	  
	  
	  
	  
	 

	  //Construir el marco
	  public InsumosAlimentacion()
	  {
	    // A failure in jbInit is only printed, leaving a possibly incomplete frame.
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
		// The null layout places each component by its setBounds rectangle only.
		getContentPane().setLayout(null);
		setLocation(200,40);
		setResizable(false);
	    setTitle("Identificación de insumos de alimentación");
	    setSize(new Dimension(590, 400));
	    contentPane = (JPanel) getContentPane();
	    Color c=new Color(245,245,255);
	    contentPane.setBackground(c);
	    InsumoET.setText("Denominación del insumo");
	    InsumoET.setBounds(new Rectangle(10, 0, 150, 25));
	    Insumo.setBounds(new Rectangle(10, 30, 150, 25));
	    ObservacionET.setText("Observación");
	    ObservacionET.setBounds(new Rectangle(165, 0, 150, 25));
	    Observacion.setBounds(new Rectangle(165, 30, 150, 25));
	    Agregar.setBounds(new Rectangle(325, 30, 120, 25));
	    Agregar.setText("Agregar registro");
	    Agregar.addActionListener(new ActionListener() {
	           public void actionPerformed(ActionEvent e) {
	         	  Agregar_actionPerformed(e);
	           }
	         });
	    pc.setBounds(new Rectangle(10,75,555,240));
	    Eliminar.setBounds(new Rectangle(455, 30, 110, 25));
	    Eliminar.setText("Eliminar registro");
	    Eliminar.addActionListener(new ActionListener() {
	           public void actionPerformed(ActionEvent e) {
	         	  Eliminar_actionPerformed(e);
	           }
	         });
	    Exportar.setBounds(new Rectangle(10, 325, 150, 25));
	    Exportar.setText("Exportar datos");
	    Exportar.addActionListener(new ActionListener() {
	           public void actionPerformed(ActionEvent e) {
	         	  Exportar_actionPerformed(e);
	           }
	         });
	    contentPane.add(InsumoET, null);
	    contentPane.add(Insumo, null);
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
				String insumo=Insumo.getText();
				// Only an exactly empty string is rejected; a name made of spaces is accepted.
				if (!insumo.equals(""))
				{
				    String Observacion=this.Observacion.getText().toString();
				    
				    // The name and note fill columns 0 and 1, which the export reads back,
				    // followed by nine empty strings and "0".
				    pc.control.anhadeFila(insumo,Observacion,"","","","","","","","","","0");
				    
				    // Both fields are cleared only after anhadeFila returns without throwing.
				    Insumo.setText("");
				    this.Observacion.setText("");
				}
		  		else
		  		{
		  			dir.mensaje("Ingrese un insumo", this);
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
			// getSelectedRow gives -1 when nothing is selected; any failure in borraFila shows the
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
		    
			  
			  // With no rows, only a message is shown and no file is written.
			  if (pc.modelo.getRowCount()>0)
			  {
				  String [] datos=new String[pc.modelo.getRowCount()];
				  
				  
				  for (int i=0;i<pc.modelo.getRowCount();i++)
				  {
					  // The name is passed to RellenaTexto with 20, while the note below uses 100.
					  String insumo=dir.RellenaTexto(pc.modelo.getValueAt(i,0).toString(),20," ",1);
					  String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i,1).toString(),100," ",1);

					  
					  // The name and note are joined with no separator, so their positions depend
					  // on the values given to RellenaTexto.
					  String linea=insumo+observacion;
					  datos[i]=linea;	  
				  }
				  
				  // When GuardarArchivo returns false, the table keeps its rows for another
				  // attempt.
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
