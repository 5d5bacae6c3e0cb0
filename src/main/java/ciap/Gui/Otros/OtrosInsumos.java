/*
 * Shows a fixed-layout window for entering other-supply records (date, type, category, quantity,
 * total value, origin and note) into a table panel, and exports them as text lines. The
 * constructor runs jbInit, which places the fields and wires the three buttons to
 * Agregar_actionPerformed, Eliminar_actionPerformed and Exportar_actionPerformed. Those handlers
 * share the PanelCompleto pc, reaching its rows through pc.control, pc.tabla and pc.modelo. Adding
 * checks the date first and then appends one row. Exporting joins each row into one string, saves
 * all strings through varios.GuardarArchivo and empties the table only when that save reports
 * true.
 */
package ciap.Gui.Otros;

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

public class OtrosInsumos extends JFrame
{
  private static final long serialVersionUID = 1L;
private Varios varios=new Varios();
  private Direccion dir=new Direccion();
  private ModeloTabla mt=new ModeloTabla();
  /**
   * Instance fields are initialized in textual order, so dir must stay declared above ct and pc,
   * which read dir.TablaOTROSINSUMOS; ct and pc are built on the same mt, so the table panel and
   * its control work on one model.
   */
  private ControlTabla ct=new ControlTabla(mt,dir.TablaOTROSINSUMOS);
  private PanelCompleto pc=new PanelCompleto(mt,ct,dir.TablaOTROSINSUMOS);
  private JPanel contentPane;
  private JLabel FechaET = new JLabel();
  private JTextField Fecha = new JTextField();
  private JLabel InsumoET = new JLabel();
  private JTextField Insumo = new JTextField();
  private JLabel RubroET = new JLabel();
  private JComboBox Rubro = new JComboBox();
  private JLabel CantidadET = new JLabel();
  private JTextField Cantidad = new JTextField();
  private JLabel ValorTotalET = new JLabel();
  private JTextField ValorTotal = new JTextField();
  private JLabel OrigenET = new JLabel();
  private JTextField Origen = new JTextField();
  private JLabel ObservacionET = new JLabel();
  private JTextField Observacion = new JTextField();
  private JButton Agregar = new JButton();
  private JButton Eliminar = new JButton();
  private JButton Exportar = new JButton();

  public OtrosInsumos()
  {
    try {jbInit();}
    catch(Exception e) {e.printStackTrace();}
  }

  private void jbInit() throws Exception
  {
    // With a null layout every component is placed only by the setBounds calls below, which is why
    // the window is also made non-resizable.
    this.getContentPane().setLayout(null);
    this.setLocation(200,40);
    this.setResizable(false);
    this.setTitle("Otros insumos");
    this.setSize(new Dimension(770, 600));
    contentPane = (JPanel)this.getContentPane();
    Color c=new Color(245,245,255);
    contentPane.setBackground(c);
    

    // Replaces the plain field with one masked as two digits, slash, two digits, slash, four
    // digits; if building the mask throws, the exception is swallowed and the unmasked JTextField
    // created at declaration stays in use.
    try {
      MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
      Fecha = new JFormattedTextField(maskFecha1);
    } catch (Exception e) {}
    FechaET.setText("Fecha movimiento");
    FechaET.setBounds(new Rectangle(10, 0, 90, 25));
    Fecha.setBounds(new Rectangle(10, 30, 90, 25));
    InsumoET.setText("Tipo del insumo");
    InsumoET.setBounds(new Rectangle(105, 0, 130, 25));
    Insumo.setBounds(new Rectangle(105, 30, 130, 25));
    RubroET.setText("Rubro");
    RubroET.setBounds(new Rectangle(240, 0, 120, 25));
    Rubro.setBounds(new Rectangle(240, 30, 120, 25));
    Rubro.addItem("Administración");
    Rubro.addItem("Asesoramiento");
    Rubro.addItem("Energía");
    Rubro.addItem("Higine");
    Rubro.addItem("Mano de obra");
    Rubro.addItem("Mant.infraestrutura");
    Rubro.addItem("Otros gastos");
    Rubro.addItem("Sanidad");
    Rubro.addItem("Comercialización");
    Rubro.addItem("Fletes");
    CantidadET.setText("Cantidad");
    CantidadET.setBounds(new Rectangle(365, 0, 80, 25));
    Cantidad.setBounds(new Rectangle(365, 30, 80, 25));
    ValorTotalET.setText("Valor total $");
    ValorTotalET.setBounds(new Rectangle(450, 0, 80, 25));
    ValorTotal.setBounds(new Rectangle(450, 30, 80, 25));
    OrigenET.setText("Origen");
    OrigenET.setBounds(new Rectangle(535, 0, 100, 25));
    Origen.setBounds(new Rectangle(535, 30, 100, 25));
    ObservacionET.setText("Observación");
    ObservacionET.setBounds(new Rectangle(640, 0, 100, 25));
    Observacion.setBounds(new Rectangle(640, 30, 100, 25));
    Agregar.setBounds(new Rectangle(510, 75, 120, 25));
    Agregar.setText("Agregar registro");
    Agregar.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        Agregar_actionPerformed(e);
      }
    });
    pc.setBounds(new Rectangle(10, 120, 735, 400));
	Eliminar.setBounds(new Rectangle(635, 75, 110, 25));
	Eliminar.setText("Eliminar registro");
	Eliminar.addActionListener(new java.awt.event.ActionListener()
	{public void actionPerformed(ActionEvent e)
      {Eliminar_actionPerformed(e);}});
	Exportar.setBounds(new Rectangle(10, 540, 150, 25));
	Exportar.setText("Exportar datos");
	Exportar.addActionListener(new java.awt.event.ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{Exportar_actionPerformed(e);}
	});
    contentPane.add(FechaET, null);
    contentPane.add(Fecha, null);
    contentPane.add(RubroET, null);
    contentPane.add(Rubro, null);
    contentPane.add(InsumoET, null);
    contentPane.add(Insumo, null);
    contentPane.add(CantidadET, null);
    contentPane.add(Cantidad, null);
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
  
  /**
   * Any exception in the block, such as a substring call on a date shorter than ten characters, is
   * caught and shown as the generic check-your-fields message instead of the date message.
   */
  void Agregar_actionPerformed(ActionEvent e)
  {try{
  	  String fecha=Fecha.getText();
  	  // The substrings take characters 0-1, 3-4 and 6-9, matching the dd/mm/yyyy positions of the
  	  // mask, and pass them as day, month and year strings to fechaValida.
  	  if(!fecha.equals("") && varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10)))
  	  {
  		  String insumo=Insumo.getText().toString();
  		  String rubro=Rubro.getSelectedItem().toString();
  		  String cantidad=Cantidad.getText().toString();
  		  // An empty quantity or value is stored as "0", so the exported numeric columns never
  		  // hold an empty string from these two fields.
  		  if(cantidad.equals(""))cantidad="0";
  		  String valor=ValorTotal.getText().toString();
  		  if(valor.equals(""))valor="0";
  		  String Origen=this.Origen.getText().toString();
  		  String Observacion=this.Observacion.getText().toString();
  		  // The seven entered values fill the first seven positions; the call always passes twelve
  		  // arguments, with four empty strings and a final "0" after them.
  		  pc.control.anhadeFila(fecha,insumo,rubro,cantidad,valor,Origen,Observacion,"","","","","0");
  		  Fecha.setText("");Insumo.setText("");Cantidad.setText("");ValorTotal.setText("");
  		  this.Origen.setText("");this.Observacion.setText("");
  	  }else dir.mensaje("Fecha incorrecta",this);
  	}	catch(Exception ex){dir.mensaje("Controle los campos ingresados!",this);}
  }
    
  /**
   * getSelectedRow gives -1 when nothing is selected; that value is passed to borraFila unchanged,
   * and any exception it raises is shown as the select-a-row message.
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
		 // One output string per table row, in row order; columns 0 to 6 are read, matching the
		 // order used by anhadeFila.
		 String[] datos=new String[pc.modelo.getRowCount()];
		 for(int i=0;i<pc.modelo.getRowCount();i++)
		 {  
			 String fecha=pc.modelo.getValueAt(i,0).toString();
			 String insumo=dir.RellenaTexto(pc.modelo.getValueAt(i,1).toString(),20 ," ",1);
			 String rubro=dir.RellenaTexto(pc.modelo.getValueAt(i,2).toString(),19 ," ",1);
			 String cantidad=dir.RellenaTexto(pc.modelo.getValueAt(i,3).toString(),6," ",1);
			 String valor=dir.RellenaTexto(pc.modelo.getValueAt(i,4).toString(),6," ",1);
			 String origen=dir.RellenaTexto(pc.modelo.getValueAt(i,5).toString(),100," ",1);
			 String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i,6).toString(),100," ",1);
			 // The parts are joined with no separator, so each column after the date goes through
			 // dir.RellenaTexto with its own numeric argument (20, 19, 6, 6, 100, 100) and a space
			 // string.
			 String linea=fecha+insumo+rubro+cantidad+valor+origen+observacion;
			 datos[i]=linea;
		 }
		 // Rows are cleared only when the save returns true, so a failed or abandoned save leaves
		 // the entered data in the table.
		 if(varios.GuardarArchivo(datos,this)==true)pc.control.borraTodo();
	 }
	 else dir.mensaje("No hay datos para exportar",this);
  }
}
