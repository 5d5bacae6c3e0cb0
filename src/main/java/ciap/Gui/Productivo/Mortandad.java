/*
 * Provides a fixed-size window for recording animal deaths as table rows and for exporting them to
 * a file. Each row holds the date, category, head count, cause, diagnosing agent and an
 * observation. Agregar_actionPerformed checks the date and appends a row, and
 * Eliminar_actionPerformed deletes the selected row. Exportar_actionPerformed turns each row into
 * one padded line, with category, cause and agent replaced by short codes, then clears the table
 * only when varios.GuardarArchivo returns true. The add and export handlers share the column order
 * 0 to 5.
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
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class Mortandad extends JFrame{
   private static final long serialVersionUID = 1L;
   private Varios varios=new Varios();
   private Direccion dir=new Direccion();
   /**
    * Model, controller and panel share dir.TablaMORTANDAD; the handlers use the panel's control,
    * modelo and tabla members.
    */
   private ModeloTabla mt=new ModeloTabla();
   private ControlTabla ct=new ControlTabla(mt,dir.TablaMORTANDAD);
   private PanelCompleto pc=new PanelCompleto(mt,ct,dir.TablaMORTANDAD);

    private JPanel contentPane;
      private JLabel FechaET = new JLabel();
      /**
       * Plain field kept as the date input if the mask cannot be built in jbInit.
       */
      private JTextField Fecha = new JTextField();

      private JLabel CategoriaET = new JLabel();
      private JComboBox Categoria = new JComboBox();

      private JLabel CantidadET = new JLabel();
      private JTextField Cantidad = new JTextField();

      private JLabel CausaET=new JLabel();
      private JComboBox Causa=new JComboBox();

      private JLabel AgenteET=new JLabel();
      private JComboBox Agente=new JComboBox();

      private JLabel ObservacionET = new JLabel();
      private JTextField Observacion = new JTextField();

      private JButton Agregar = new JButton();
      private JButton Eliminar = new JButton();

      private JButton Exportar = new JButton();

    public Mortandad() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Lays out components with absolute bounds on a 700 by 600 window that cannot be resized. The
     * masked date field must be created before Fecha's setBounds and add calls, which act on
     * whatever object Fecha holds at that moment.
     */
    private void jbInit() throws Exception {

        this.getContentPane().setLayout( null );
        setLocation(200,40);
        setResizable(false);
        setTitle("Mortandad de animales");
        this.setSize(new Dimension(700, 600));
        contentPane= (JPanel) this.getContentPane();
        Color c=new Color(245,245,255);
        contentPane.setBackground(c);

   try {
       // A failure building the mask is ignored, leaving the date as free text.
       MaskFormatter maskFecha = new MaskFormatter("##/##/####");
        Fecha = new JFormattedTextField(maskFecha);
   }catch (Exception e){};

      FechaET.setText("Fecha movimiento");
      FechaET.setBounds(new Rectangle(10, 0, 90, 25));
      Fecha.setBounds(new Rectangle(10, 30, 90, 25));

      CategoriaET.setText("Categor\u00eda");
      CategoriaET.setBounds(new Rectangle(105, 0, 120, 25));

      Categoria.setBounds(new Rectangle(105, 30, 120, 25));
      Categoria.addItem("Hemb gestaci\u00f3n");
      Categoria.addItem("Hemb lactancia");
      Categoria.addItem("Hemb seca");
      Categoria.addItem("Hemb descarte");
      Categoria.addItem("Hemb chanchillas");
      Categoria.addItem("Padrillos");
      Categoria.addItem("Lech parideras");
      Categoria.addItem("Posdestete");
      Categoria.addItem("Recr\u00eda 1");
      Categoria.addItem("Recr\u00eda 2");
      Categoria.addItem("Terminaci\u00f3n 1");
      Categoria.addItem("Terminaci\u00f3n 2");

      CantidadET.setText("Cant. cabezas");
      CantidadET.setBounds(new Rectangle(230, 0, 70, 25));

      Cantidad.setBounds(new Rectangle(230, 30, 70, 25));

      CausaET.setText("Causa");
      CausaET.setBounds(new Rectangle(305, 0, 100, 25));

      Causa.setBounds(new Rectangle(305, 30, 100, 25));      
      // Each label must equal a string tested in RetornarCausa, accents included; a mismatch
      // exports an empty cause code.
      Causa.addItem("Desconocida");
      Causa.addItem("Entérica");
      Causa.addItem("Respiratoria");
      Causa.addItem("Nerviosas");
      Causa.addItem("Estrés");
      Causa.addItem("Aplastamiento");
      Causa.addItem("Muerte Súbita");
      Causa.addItem("Otra");

      AgenteET.setText("Agente que realizó el diagnóstico");
      AgenteET.setBounds(new Rectangle(410, 0, 160, 25));

      Agente.setBounds(new Rectangle(410, 30, 150, 25));
      // Each label must equal a string tested in RetornarAgente, or the exported agent code is
      // empty.
      Agente.addItem("Empleado");
      Agente.addItem("Productor");
      Agente.addItem("Médico Veterinario");
      Agente.addItem("Laboratorio");
      Agente.addItem("Otros");

      ObservacionET.setText("Observación");
      ObservacionET.setBounds(new Rectangle(580, 0, 100, 25));
      Observacion.setBounds(new Rectangle(565, 30, 110, 25));

      Agregar.setBounds(new Rectangle(425, 75, 130, 25));
      Agregar.setText("Agregar registro");
        Agregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)   {
                Agregar_actionPerformed(e);
            }
        });
      
      pc.setBounds(new Rectangle(10,120, 675, 400));

      Eliminar.setBounds(new Rectangle(565, 75, 110, 25));
      Eliminar.setText("Eliminar registro");
        Eliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)   {
                Eliminar_actionPerformed(e);
            }
        });

        Exportar.setBounds(new Rectangle(10, 530, 150, 25));
        Exportar.setText("Exportar datos");
        Exportar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)   {
                Exportar_actionPerformed(e);
            }
        });

        contentPane.add(FechaET, null);
        contentPane.add(Fecha, null);

        contentPane.add(CategoriaET, null);
        contentPane.add(Categoria,null);

        contentPane.add(CantidadET,null);
        contentPane.add(Cantidad,null);

        contentPane.add(CausaET,null);
        contentPane.add(Causa,null);

        contentPane.add(AgenteET,null);
        contentPane.add(Agente,null);

        contentPane.add(ObservacionET,null);
        contentPane.add(Observacion,null);
  contentPane.add(Agregar, null);
 contentPane.add(pc, null);
        contentPane.add(Eliminar,null);
        contentPane.add(Exportar,null);


    }
/**
 * An empty head count is stored as "0". After a row is added, the date, head count and observation
 * are cleared, while the three combo boxes keep their selection.
 */
void Agregar_actionPerformed(ActionEvent e){
    try{
            String fecha=Fecha.getText();
            // A date shorter than 10 characters makes substring throw and falls to the catch
            // below, which shows the generic message.
            if(fecha.equals("") || !(varios.fechaValida(fecha.substring(0, 2),fecha.substring(3, 5),fecha.substring(6, 10)))){
                dir.mensaje("Fecha incorrecta", this);
            }else{


                String categoria=Categoria.getSelectedItem().toString();
                String CantCabezas=Cantidad.getText().toString();
                if(CantCabezas.equals(""))CantCabezas="0";
                String causa=Causa.getSelectedItem().toString();
                String agente=Agente.getSelectedItem().toString();
                String Observacion=this.Observacion.getText().toString();
                // Twelve values are passed. Columns 0 to 5 get date, category, head count, cause,
                // agent and observation, in the order the export reads them, followed by five
                // empty strings and "0".
                pc.control.anhadeFila(fecha,categoria,CantCabezas,causa,agente,Observacion,"","","","","","0");
                Fecha.setText("");
                Cantidad.setText("");
                this.Observacion.setText("");


                }
             }catch(Exception ex){dir.mensaje("Controle los campos ingresados!", this);}

    }
  /**
   * getSelectedRow returns -1 with no selection; any exception from the deletion shows the
   * select-a-row message.
   */
  void Eliminar_actionPerformed(ActionEvent e){
  try{
    int filaSelect=pc.tabla.getSelectedRow();
    pc.control.borraFila(filaSelect);
}catch(Exception ex){dir.mensaje("Debe seleccionar una fila para borrarla de la tabla", this);}}
/**
 * An empty table only shows a message. Otherwise the rows are discarded only if the save returns
 * true.
 */
void Exportar_actionPerformed(ActionEvent e){
        if(pc.modelo.getRowCount()>0){
           String[] datos=new String[pc.modelo.getRowCount()];
           // each row becomes one fixed-width line
           for(int i=0;i<pc.modelo.getRowCount();i++){
                String fecha=pc.modelo.getValueAt(i, 0).toString();
                // Category, cause and agent codes are padded to width 2, head count to 6 and
                // observation to 100. They are joined after the unpadded date with no separator.
                String categoria=dir.RellenaTexto(String.valueOf(varios.RetornarCategoria(pc.modelo.getValueAt(i, 1).toString())),2," ",1);
                String cantidad=dir.RellenaTexto(pc.modelo.getValueAt(i, 2).toString(),6," ",1);
                String causa=dir.RellenaTexto(RetornarCausa(pc.modelo.getValueAt(i, 3).toString()),2," ",1);
                String agente=dir.RellenaTexto(RetornarAgente(pc.modelo.getValueAt(i, 4).toString()),2," ",1);
                String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i, 5).toString(),100," ",1);
                String linea=fecha+categoria+cantidad+causa+agente+observacion;
                datos[i]=linea;
           }
                if(varios.GuardarArchivo(datos, this))
                    pc.control.borraTodo();
        }else{dir.mensaje("No hay datos para exportar", this);}
}
    /**
     * Converts a cause label by exact comparison to a one- or two-letter code. For example,
     * "Estrés" gives "ES" and "Otra" gives "O", which the export pads to width 2. An unknown label
     * gives an empty string.
     */
    public String RetornarCausa(String mov){
        String indice="";
           if(mov.equals("Desconocida")) indice = "D";
           if(mov.equals("Entérica")) indice="EN";
           if(mov.equals("Respiratoria")) indice = "R";
           if(mov.equals("Nerviosas")) indice = "N";
           if(mov.equals("Estrés")) indice = "ES";
           if(mov.equals("Aplastamiento")) indice = "A";
           if(mov.equals("Muerte Súbita")) indice = "MS";        
           if(mov.equals("Otra")) indice = "O";
        return indice;
    }
   /**
    * Converts the diagnosing agent label to a single-letter code. "Otros" shares "O" with the
    * cause "Otra", but the two are written to different fixed positions in the line.
    */
   public String RetornarAgente(String mov){
        String indice="";
           if(mov.equals("Empleado")) indice = "E";
           if(mov.equals("Productor")) indice="P";
           if(mov.equals("Médico Veterinario")) indice = "V";
           if(mov.equals("Laboratorio")) indice = "L";
           if(mov.equals("Otros")) indice = "O";        
        return indice;
    }
}
