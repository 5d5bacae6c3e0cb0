/*
 * Provides a fixed-size window for recording animal entries and exits as table rows and for
 * exporting those rows to a file. Agregar_actionPerformed checks the date and appends the typed
 * values to the table. Eliminar_actionPerformed removes the selected row. Exportar_actionPerformed
 * turns every row into one padded text line, hands the lines to varios.GuardarArchivo, and empties
 * the table only when that call returns true. The column order written by the add handler is the
 * order the export handler reads back, so the two must change together.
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

public class EntradasSalidas extends JFrame {
    private static final long serialVersionUID = 1L;
       /**
        * Varios supplies date checking, category codes and file saving; Direccion supplies the
        * table name, message dialogs and text padding.
        */
       private Varios varios=new Varios();
    private Direccion dir=new Direccion();
    /**
     * The model, controller and panel are all built on dir.TablaENTRADASSALIDAS; the handlers
     * reach the table only through pc's control, modelo and tabla members.
     */
    private ModeloTabla mt=new ModeloTabla();
    private ControlTabla ct=new ControlTabla(mt,dir.TablaENTRADASSALIDAS);
    private PanelCompleto pc=new PanelCompleto(mt,ct,dir.TablaENTRADASSALIDAS);

    private JPanel contentPane;
    private JLabel FechaET = new JLabel();
 /**
  * Starts as a plain text field, so an input still exists if jbInit cannot build the date mask.
  */
 private JTextField Fecha = new JTextField();
    private JLabel TipoMovimientoET = new JLabel();
    private JComboBox TipoMovimiento = new JComboBox();

    private JLabel CategoriaET = new JLabel();
    private JComboBox Categoria = new JComboBox();

    private JLabel CantidadET = new JLabel();
    private JTextField Cantidad = new JTextField();

    private JLabel KilosET=new JLabel();
    private JTextField Kilos=new JTextField();

    private JLabel ValorET=new JLabel();
    private JTextField Valor=new JTextField();

    private JLabel PorcMET=new JLabel();
    private JTextField PorcM=new JTextField();

    private JLabel OrigenET = new JLabel();
    private JTextField Origen = new JTextField();

    private JLabel ObservacionET = new JLabel();
    private JTextField Observacion = new JTextField();

    private JButton Agregar = new JButton();

        private JButton Eliminar = new JButton();
    private JButton Exportar = new JButton();

    /**
     * An exception from jbInit is only printed, so the frame is still created but may lack
     * components.
     */
    public EntradasSalidas() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Places every component with absolute bounds on an 810 by 600 window that cannot be resized:
     * labels at y 0, inputs at y 30, buttons at y 75, the table panel from y 120 and the export
     * button at y 530.
     */
    private void jbInit() throws Exception {

        this.getContentPane().setLayout( null );
        setLocation(200,40);
        setResizable(false);
        setTitle("Entradas y salidas de animales");
        this.setSize(new Dimension(810, 600));
        contentPane= (JPanel) this.getContentPane();
        Color c=new Color(245,245,255);
        contentPane.setBackground(c);
        try {
 // The mask forces two digits, slash, two digits, slash, four digits, which the add handler relies
 // on when it cuts the text at 0-2, 3-5 and 6-10. This replacement must come before Fecha's
 // setBounds and add calls, since those act on whatever object Fecha holds then; a failure here is
 // ignored and the plain field stays.
 MaskFormatter maskFecha = new MaskFormatter("##/##/####");
            Fecha = new JFormattedTextField(maskFecha);
 }
            catch (Exception e){};
        FechaET.setText("Fecha movimiento");
        FechaET.setBounds(new Rectangle(10, 0, 90, 25));
 Fecha.setBounds(new Rectangle(10, 30, 90, 25));
        
        TipoMovimientoET.setText("Tipo de movimiento");
        TipoMovimientoET.setBounds(new Rectangle(105, 0, 100, 25));
    
        TipoMovimiento.setBounds(new Rectangle(105, 30, 100, 25));
        // These labels must match the strings tested in RetornarMovimiento exactly; a label
        // matching none exports as an empty movement code.
        TipoMovimiento.addItem("Venta");
        TipoMovimiento.addItem("Consumo");
        TipoMovimiento.addItem("Otras salidas");
        TipoMovimiento.addItem("Compra");
        TipoMovimiento.addItem("Otras entradas");


        CategoriaET.setText("Categor\u00eda");
        CategoriaET.setBounds(new Rectangle(210, 0, 120, 25));

        Categoria.setBounds(new Rectangle(210, 30, 120, 25));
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
        CantidadET.setBounds(new Rectangle(335, 0, 70, 25));

        Cantidad.setBounds(new Rectangle(335, 30, 70, 25));

        KilosET.setText("Kilos totales");
        KilosET.setBounds(new Rectangle(410, 0, 60, 25));

        Kilos.setBounds(new Rectangle(410, 30, 60, 25));

        ValorET.setText("Valor total $");
        ValorET.setBounds(new Rectangle(475, 0, 60, 25));

        Valor.setBounds(new Rectangle(475, 30, 60, 25));

        PorcMET.setText("Porc. magro");
        PorcMET.setBounds(new Rectangle(540, 0, 60, 25));

        PorcM.setBounds(new Rectangle(540, 30, 60, 25));

        OrigenET.setText("Origen/Destino");
        OrigenET.setBounds(new Rectangle(605, 0, 90, 25));

        Origen.setBounds(new Rectangle(605, 30, 90, 25));

        ObservacionET.setText("Observación");
        ObservacionET.setBounds(new Rectangle(700, 0, 90, 25));

        Observacion.setBounds(new Rectangle(700, 30, 90, 25));     

 Agregar.setBounds(new Rectangle(520, 75, 130, 25));
 Agregar.setText("Agregar registro");
        Agregar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)   {
                Agregar_actionPerformed(e);
            }
        });                
 pc.setBounds(new Rectangle(10,120, 780, 400));

 Eliminar.setBounds(new Rectangle(660, 75, 130, 25));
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

        contentPane.add(TipoMovimientoET, null);
        contentPane.add(TipoMovimiento, null);

        contentPane.add(CategoriaET, null);
        contentPane.add(Categoria,null);

        contentPane.add(CantidadET,null);
        contentPane.add(Cantidad,null);

        contentPane.add(KilosET,null);
        contentPane.add(Kilos,null);

        contentPane.add(ValorET,null);
        contentPane.add(Valor,null);
        contentPane.add(PorcMET,null);
        contentPane.add(PorcM,null);
        contentPane.add(OrigenET,null);
        contentPane.add(Origen,null);
        contentPane.add(ObservacionET,null);
        contentPane.add(Observacion,null);
        contentPane.add(Agregar,null);
 contentPane.add(pc, null);

        contentPane.add(Eliminar,null);
        contentPane.add(Exportar,null);


    }
/**
 * Empty numeric fields are stored as "0". After a row is added the text fields are cleared, while
 * both combo boxes keep their selection.
 */
void Agregar_actionPerformed(ActionEvent e){
    try{
            String fecha=Fecha.getText();
            // A date shorter than 10 characters makes substring throw, which lands in the catch
            // below and shows the generic message instead of "Fecha incorrecta".
            if(fecha.equals("") || !(varios.fechaValida(fecha.substring(0, 2),fecha.substring(3, 5),fecha.substring(6, 10)))){
                dir.mensaje("Fecha incorrecta", this);
            }else{


                String categoria=Categoria.getSelectedItem().toString();
                String movi=TipoMovimiento.getSelectedItem().toString();
                String CantCabezas=Cantidad.getText().toString();
                if(CantCabezas.equals(""))CantCabezas="0";
                String KilosTotales=Kilos.getText().toString();
                if(KilosTotales.equals(""))KilosTotales="0";

                String ValorTotal=Valor.getText().toString();
                if(ValorTotal.equals(""))ValorTotal="0";
                String PorcMagro=PorcM.getText().toString();
                if(PorcMagro.equals(""))PorcMagro="0";
                String OrigenDest=Origen.getText().toString();
                String Observacion=this.Observacion.getText().toString();
                // Twelve values are passed. The nine inputs fill columns 0 to 8 in the order the
                // export reads them (date, movement, category, head count, kilos, value, lean
                // percentage, origin/destination, observation), followed by two empty strings and
                // "0".
                pc.control.anhadeFila(fecha,movi,categoria,CantCabezas,KilosTotales,ValorTotal,PorcMagro,OrigenDest,Observacion,"","","0");
                Fecha.setText("");
                Cantidad.setText("");
                Kilos.setText("");
                Valor.setText("");
                PorcM.setText("");
                Origen.setText("");
                this.Observacion.setText("");

                }
             }catch(Exception ex){dir.mensaje("Controle los campos ingresados!", this);}

    } 
  /**
   * getSelectedRow returns -1 when nothing is selected; any exception from the deletion is
   * reported as a request to select a row.
   */
  void Eliminar_actionPerformed(ActionEvent e){
  try{
    int filaSelect=pc.tabla.getSelectedRow();
    pc.control.borraFila(filaSelect);
}catch(Exception ex){dir.mensaje("Debe seleccionar una fila para borrarla de la tabla", this);}}
/**
 * When GuardarArchivo returns false the rows stay in the table for another export.
 */
void Exportar_actionPerformed(ActionEvent e){
        if(pc.modelo.getRowCount()>0){
           String[] datos=new String[pc.modelo.getRowCount()];
           // each row becomes one fixed-width line
           for(int i=0;i<pc.modelo.getRowCount();i++){
                String fecha=pc.modelo.getValueAt(i, 0).toString();
                // RellenaTexto gets a width per field: movement 4, category 2, head count 6, kilos
                // 10, value 10, lean percentage 4, origin/destination 100 and observation 100, or
                // 236 after the date. The date itself is not padded and relies on its 10-character
                // mask.
                String movimiento=dir.RellenaTexto(RetornarMovimiento(pc.modelo.getValueAt(i,1).toString()),4," ",1);
                String categoria=dir.RellenaTexto(String.valueOf(varios.RetornarCategoria(pc.modelo.getValueAt(i, 2).toString())),2," ",1);
                String cantidad=dir.RellenaTexto(pc.modelo.getValueAt(i, 3).toString(),6," ",1);
                String kilos=dir.RellenaTexto(pc.modelo.getValueAt(i, 4).toString(),10," ",1);
                String valor=dir.RellenaTexto(pc.modelo.getValueAt(i, 5).toString(),10," ",1);                
                String porcM=dir.RellenaTexto(pc.modelo.getValueAt(i, 6).toString(),4," ",1);
                String oriDest=dir.RellenaTexto(pc.modelo.getValueAt(i, 7).toString(),100," ",1);
                String observacion=dir.RellenaTexto(pc.modelo.getValueAt(i, 8).toString(),100," ",1);                
                // No separator is added, so the file has to be split by these widths.
                String linea=fecha+movimiento+categoria+cantidad+kilos+valor+porcM+oriDest+observacion;
                datos[i]=linea;
           }
                if(varios.GuardarArchivo(datos, this))
                    pc.control.borraTodo();
        }else{dir.mensaje("No hay datos para exportar", this);}
}
    /**
     * Converts a movement label to its code by exact, case-sensitive comparison. For example,
     * "Otras salidas" gives "Sal", three characters that the export pads to width 4. Any unmatched
     * label gives the empty string.
     */
    private String RetornarMovimiento(String mov){
        String indice="";
           if(mov.equals("Venta")) indice = "vent";
           if(mov.equals("Consumo")) indice="cons"; 
           if(mov.equals("Otras salidas")) indice = "Sal"; 
           if(mov.equals("Compra")) indice = "Comp"; 
           if(mov.equals("Otras entradas")) indice = "Ent";    
        return indice;
    }
}
