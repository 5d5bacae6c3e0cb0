/*
 * A fixed-size form for recording weanings. It takes a date, a dam code, three litter counts, an
 * average weight per head and an observation, and adds each valid entry as a row in a table panel.
 * The panel and its controller share one model tied to the Direccion weaning table. The add,
 * delete and export buttons all work through pc.control and pc.modelo. Empty numeric inputs are
 * stored as "0", and export writes fixed-width lines through Varios.GuardarArchivo, emptying the
 * table only after a successful save.
 */
package ciap.Gui.Reproductivo;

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

public class Destetes extends JFrame {

	private static final long serialVersionUID = 1L;

	private Varios varios = new Varios();
	private Direccion dir = new Direccion();
	private ModeloTabla mt = new ModeloTabla();
    /**
     * mt is passed to both the controller and the panel, so both work on the same rows.
     */
    private ControlTabla ct = new ControlTabla(mt, dir.TablaDESTETE);
    private PanelCompleto pc = new PanelCompleto(mt, ct, dir.TablaDESTETE);
	
	private JPanel contentPane;
	private JLabel FechaET = new JLabel();
	private JTextField Fecha = new JTextField();
	private JLabel MadreET = new JLabel();
	private JTextField Madre = new JTextField();
	private JLabel LecAET = new JLabel();
	private JTextField LecA = new JTextField();
	private JLabel LecRET = new JLabel();
	private JTextField LecR = new JTextField();
	private JLabel LecDET = new JLabel();
	private JTextField LecD = new JTextField();
	private JLabel PesoET = new JLabel();
	private JTextField Peso = new JTextField();
	private JLabel ObservacionET = new JLabel();
	private JTextField Observacion = new JTextField();
	private JButton Agregar = new JButton();
	private JButton Eliminar = new JButton();
	private JButton Exportar = new JButton();

	public Destetes() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.getContentPane().setLayout(null);
		this.setLocation(200,40);
		this.setResizable(false);
		this.setTitle("Destetes");
		this.setSize(new Dimension(680, 580));
		contentPane = (JPanel) this.getContentPane();
		Color c = new Color(245,245,255);
		contentPane.setBackground(c);

		// The masked field replaces the plain one before it is positioned and added. The
		// ten-character "##/##/####" layout is what the date substrings in Agregar_actionPerformed
		// assume. If the formatter throws, the plain field is kept.
		try {
			MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
			Fecha = new JFormattedTextField(maskFecha1);
		}catch (Exception e1) { }
		FechaET.setText("Fecha destete");
		FechaET.setBounds(new Rectangle(10, 0, 80, 25));
		Fecha.setBounds(new Rectangle(10, 30, 80, 25));
		MadreET.setText("Código Madre");
		MadreET.setBounds(new Rectangle(95, 0, 80, 25));
		Madre.setBounds(new Rectangle(95, 30, 80, 25));
		LecAET.setText("Lec. Adoptados");
		LecAET.setBounds(new Rectangle(180, 0, 75, 25));
		LecA.setBounds(new Rectangle(180, 30, 75, 25));
		LecRET.setText("Lec. Retirados");
		LecRET.setBounds(new Rectangle(260, 0, 80, 25));
		LecR.setBounds(new Rectangle(260, 30, 80, 25));
		LecDET.setText("Lec. Destetados");
		LecDET.setBounds(new Rectangle(345, 0, 80, 25));
		LecD.setBounds(new Rectangle(345, 30, 80, 25));
		PesoET.setText("Peso prom kg/cab");
		PesoET.setBounds(new Rectangle(430, 0, 105, 25));
		Peso.setBounds(new Rectangle(430, 30, 105, 25));
		ObservacionET.setText("Observación");
		ObservacionET.setBounds(new Rectangle(540, 0, 100, 25));
		Observacion.setBounds(new Rectangle(540, 30, 120, 25));
		// The buttons sit on their own row below the inputs, and the table panel fills the space
		// between them and the export button.
		Agregar.setBounds(new Rectangle(400, 75, 130, 25));
		Agregar.setText("Agregar registro");
		Agregar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Agregar_actionPerformed(e);
			}
		});
		pc.setBounds(new Rectangle(10, 120, 650, 380));
		Eliminar.setBounds(new Rectangle(540, 75, 120, 25));
		Eliminar.setText("Eliminar registro");
		Eliminar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Eliminar_actionPerformed(e);
			}
		});
		Exportar.setBounds(new Rectangle(10, 510, 150, 25));
		Exportar.setText("Exportar datos");
		Exportar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Exportar_actionPerformed(e);
			}
		});

		contentPane.add(FechaET, null);
		contentPane.add(Fecha, null);
		contentPane.add(MadreET, null);
		contentPane.add(Madre, null);
		contentPane.add(LecAET, null);
		contentPane.add(LecA, null);
		contentPane.add(LecRET, null);
		contentPane.add(LecR, null);
		contentPane.add(LecDET, null);
		contentPane.add(LecD, null);
		contentPane.add(PesoET, null);
		contentPane.add(Peso, null);
		contentPane.add(ObservacionET, null);
		contentPane.add(Observacion, null);
		contentPane.add(Agregar, null);
		contentPane.add(pc, null);
		contentPane.add(Eliminar, null);
		contentPane.add(Exportar, null);
	}

	/**
	 * The date is checked first, then the dam code; a failure shows its message and adds nothing.
	 * The counts and weight are not checked for numbers here.
	 */
	void Agregar_actionPerformed(ActionEvent e) {
		try {
			String fecha = Fecha.getText();
			// The substrings take positions 0–1, 3–4 and 6–9 around the slashes. A date shorter
			// than ten characters throws, which leads to the generic message in the catch, not
			// "Fecha incorrecta".
			if (!fecha.equals("") && varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10))){
				String codigo = Madre.getText();
				if (!codigo.equals("")){
					// These locals share their names with the text fields, so the fields must be
					// reached through this.LecA, this.LecR and this.LecD; dropping the "this."
					// would call getText or setText on a String.
					String LecA = this.LecA.getText();
					// A blank count or weight is stored as "0", so those columns never hold an
					// empty value. For example, leaving only the weight empty adds "0" in the
					// weight column.
					if (LecA.equals(""))
						LecA = "0";
					String LecR = this.LecR.getText();
					if (LecR.equals(""))
						LecR = "0";
					String LecD = this.LecD.getText();
					if (LecD.equals(""))
						LecD = "0";
					String peso = Peso.getText();
					if (peso.equals(""))
						peso = "0";
					String observacion = Observacion.getText();
					// Seven form values fill the first seven columns, followed by four empty
					// strings and a final "0", for twelve in all.
					pc.control.anhadeFila(fecha,codigo,LecA,LecR,LecD,peso,observacion,"","","","","0");
					// The inputs are cleared only after anhadeFila returns, so a failed add keeps
					// what the user typed.
					Fecha.setText("");
					Madre.setText("");
					this.LecA.setText("");
					this.LecR.setText("");
					this.LecD.setText("");
					this.Peso.setText("");
					Observacion.setText("");			
				}
				else
					dir.mensaje("Debe ingresar el código de la madre", this);
			}
			else
				dir.mensaje("Fecha incorrecta", this);
		}catch (Exception ex){
			// Exceptions from the checks or from anhadeFila all end in this one message.
			dir.mensaje("Controle los campos ingresados!", this);
		}
	}
	void Eliminar_actionPerformed(ActionEvent e) {
		try {
			// With no selection getSelectedRow returns -1; what borraFila throws for it is caught
			// and reported below.
			int filaSelect = pc.tabla.getSelectedRow();
			pc.control.borraFila(filaSelect);
		}catch (Exception ex){
			dir.mensaje("Debe seleccionar una fila para borrarla de la tabla", this);
		}			
	}
	/**
	 * Line layout: date (ten characters with the mask), dam 10, the three counts at 6 each, average
	 * weight 6, and observation 100.
	 */
	void Exportar_actionPerformed(ActionEvent e) {
		// With no rows, only a message is shown and nothing is written.
		if (pc.modelo.getRowCount() > 0){
			String[] datos = new String[pc.modelo.getRowCount()];
			for (int i = 0; i < pc.modelo.getRowCount(); i++) {
				String fecha = pc.modelo.getValueAt(i, 0).toString();
				String madre = dir.RellenaTexto(pc.modelo.getValueAt(i, 1).toString(), 10, " ", 1);
				String lecA = dir.RellenaTexto(pc.modelo.getValueAt(i, 2).toString(), 6, " ", 1);
				String lecR = dir.RellenaTexto(pc.modelo.getValueAt(i, 3).toString(), 6, " ", 1);
				String lecD = dir.RellenaTexto(pc.modelo.getValueAt(i, 4).toString(), 6, " ", 1);
				String peso = dir.RellenaTexto(pc.modelo.getValueAt(i, 5).toString(), 6, " ", 1);
				String observacion = dir.RellenaTexto(pc.modelo.getValueAt(i, 6).toString(), 100, " ", 1);
				// Fields are joined with no separator. At the documented widths a line is
				// 10+10+6+6+6+6+100 = 144 characters, and a reader must split it by position.
				String linea = fecha + madre + lecA + lecR + lecD + peso + observacion;
				datos[i] = linea;
			}				
			// Clearing the table depends on GuardarArchivo returning true, so rows survive a
			// cancelled or failed save.
			if (varios.GuardarArchivo(datos, this))
				pc.control.borraTodo();
		}
		else
			dir.mensaje("No hay datos para exportar", this);
	}

}
