/*
 * A fixed-size form for registering breeding animals. The user enters a date, picks one of two
 * types, and types a code, age, origin and observation; each valid entry becomes a row in the
 * shared table panel. The table model, the table controller and the panel are all built for the
 * same Direccion table identifier, and all three buttons act through the panel's control and
 * modelo. Rows build up until export writes one fixed-width text line per row through
 * Varios.GuardarArchivo, and only a successful save empties the table.
 */
package ciap.Gui.Reproductivo;

import ciap.Tablas.ControlTabla;
import ciap.Tablas.ModeloTabla;
import ciap.Tablas.PanelCompleto;
import ciap.Util.Direccion;
import ciap.Util.JFrameConFondo;
import ciap.Util.Varios;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class AltasReproductores extends JFrameConFondo {

	private static final long serialVersionUID = 1L;
	
	private Varios varios = new Varios();
	private Direccion dir = new Direccion();
	/**
	 * One model instance goes to both the controller and the panel, so the rows that pc.control
	 * adds and deletes are the same rows the panel shows.
	 */
	private ModeloTabla mt = new ModeloTabla();
    private ControlTabla ct = new ControlTabla(mt, dir.TablaREPRODUCTORES);
    private PanelCompleto pc = new PanelCompleto(mt, ct, dir.TablaREPRODUCTORES);
	
	private JPanel contentPane;
	private JLabel FechaET = new JLabel();
	private JTextField Fecha = new JTextField();
	private JLabel TipoReprodET = new JLabel();
	private JComboBox TipoReprod = new JComboBox();
	private JLabel CodigoET = new JLabel();
	private JTextField Codigo = new JTextField();
	private JLabel EdadET = new JLabel();
	private JTextField Edad = new JTextField();
	private JLabel OrigenET = new JLabel();
	private JTextField Origen = new JTextField();
	private JLabel ObservacionET = new JLabel();
	private JTextField Observacion = new JTextField();
	private JButton Agregar = new JButton();
	private JButton Eliminar = new JButton();
	private JButton Exportar = new JButton();
	private JLabel imagenET = new JLabel();

	public AltasReproductores() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// With a null layout every component sits only where setBounds puts it; the frame is also
		// made non-resizable, so the hard-coded coordinates keep fitting.
		this.getContentPane().setLayout(null);
		this.setLocation(200,40);
		this.setResizable(false);
		this.setTitle("Alta de Reproductores");
		this.setSize(new Dimension(680, 580));
		contentPane = (JPanel) this.getContentPane();
		Color c = new Color(245,245,255);
		contentPane.setBackground(c);
	
		try {
			// The mask fixes the date at ten characters with slashes at positions 2 and 5, which
			// the substring calls in Agregar_actionPerformed depend on. If the formatter cannot be
			// built, the plain JTextField from the field declaration is kept. The swap must come
			// before setBounds and add, or the masked field would never be placed on screen.
			MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
			Fecha = new JFormattedTextField(maskFecha1);
		}catch (Exception e1) { }
		FechaET.setText("Fecha de alta");
		FechaET.setBounds(new Rectangle(10, 0, 75, 25));
		Fecha.setBounds(new Rectangle(10, 30, 75, 25));
		
		TipoReprodET.setText("Tipo de reproductor");
		TipoReprodET.setBounds(new Rectangle(90, 0, 100, 25));
		TipoReprod.setBounds(new Rectangle(90, 30, 100, 25));
			// Adding the first item to an empty JComboBox selects it, so the form opens with
			// "Madre" chosen.
			TipoReprod.addItem("Madre");
			TipoReprod.addItem("Padrillo");
		CodigoET.setText("Código alfanumérico");
		CodigoET.setBounds(new Rectangle(195, 0, 100, 25));
		Codigo.setBounds(new Rectangle(195, 30, 100, 25));
		EdadET.setText("Edad en meses");
		EdadET.setBounds(new Rectangle(300, 0, 75, 25));
		Edad.setBounds(new Rectangle(300, 30, 75, 25));
		OrigenET.setText("Origen");
		OrigenET.setBounds(new Rectangle(390, 0, 70, 25));
		Origen.setBounds(new Rectangle(380, 30, 120, 25));
		ObservacionET.setText("Observación");
		ObservacionET.setBounds(new Rectangle(510, 0, 130, 25));
		Observacion.setBounds(new Rectangle(505, 30, 150, 25));
		Agregar.setBounds(new Rectangle(380, 75, 130, 25));
		Agregar.setText("Agregar registro");
		Agregar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Agregar_actionPerformed(e);
			}
		});
		pc.setBounds(new Rectangle(10, 120, 650, 380));
		Eliminar.setBounds(new Rectangle(525, 75, 120, 25));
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

		// Components are added only after their bounds and listeners are set; the swapped-in
		// masked date field is the one added here.
		contentPane.add(FechaET, null);
		contentPane.add(Fecha, null);
		contentPane.add(TipoReprodET, null);
		contentPane.add(TipoReprod, null);
		contentPane.add(CodigoET, null);
		contentPane.add(Codigo, null);
		contentPane.add(EdadET, null);
		contentPane.add(Edad, null);
		contentPane.add(OrigenET, null);
		contentPane.add(Origen, null);
		contentPane.add(ObservacionET, null);
		contentPane.add(Observacion, null);
		contentPane.add(Agregar, null);
		contentPane.add(Eliminar, null);
		contentPane.add(pc, null);
		contentPane.add(imagenET, null);
		contentPane.add(Exportar, null);
	}
	
	/**
	 * Checks run in order: type, then date, then code, and the first failure shows its own message
	 * and adds nothing. Age, origin and observation are taken as typed, even when empty.
	 */
	void Agregar_actionPerformed(ActionEvent e) {
		try {
			String tipoReprod = TipoReprod.getSelectedItem().toString();
			if (!tipoReprod.equals("")){
				String fecha = Fecha.getText();
				// The date is split at positions 0–1, 3–4 and 6–9, skipping the slashes. Text
				// shorter than ten characters makes substring throw, so the outer catch shows the
				// generic message rather than "Fecha incorrecta".
				if (!fecha.equals("") && varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10))){
					String codigo = Codigo.getText();
					if (!codigo.equals("")){
						String edad = Edad.getText();
						String origen = Origen.getText();
						String observacion = Observacion.getText();
						// The row always gets twelve values: the six form fields in table order,
						// five empty strings and a final "0".
						pc.control.anhadeFila(fecha,tipoReprod,codigo,edad,origen,observacion,"","","","","","0");
						// Fields are cleared only after the row is added; the type selector keeps
						// its choice for the next entry.
						Fecha.setText("");
						Codigo.setText("");
						Edad.setText("");
						Origen.setText("");
						Observacion.setText("");			
					}
					else
						dir.mensaje("Debe ingresar el código del reproductor", this);
				}
				else
					dir.mensaje("Fecha incorrecta", this);
			}
			else
				dir.mensaje("Debe seleccionar el tipo de reproductor", this);
		}catch (Exception ex){
			// Any exception from the checks or from anhadeFila ends up here as one generic
			// warning.
			dir.mensaje("Controle los campos ingresados!", this);
		}
	}
	void Eliminar_actionPerformed(ActionEvent e) {
		try {
			// getSelectedRow gives -1 when no row is selected; whatever borraFila throws in that
			// case is reported by the catch below.
			int filaSelect = pc.tabla.getSelectedRow();
			pc.control.borraFila(filaSelect);
		}catch (Exception ex){
			dir.mensaje("Debe seleccionar una fila para borrarla de la tabla", this);
		}			
	}
	void Exportar_actionPerformed(ActionEvent e) {
		// An empty table only shows a message; no file dialog is opened.
		if (pc.modelo.getRowCount() > 0){
			String[] datos = new String[pc.modelo.getRowCount()];
			for (int i = 0; i < pc.modelo.getRowCount(); i++) {
				// The date is not padded; through the mask it is already ten characters wide.
				String fecha = pc.modelo.getValueAt(i, 0).toString();
				// Widths after the date are 8 for type, 10 for code, 6 for age and 100 each for
				// origin and observation, with a space fill and mode 1.
				String tipoReprod = dir.RellenaTexto(pc.modelo.getValueAt(i, 1).toString(), 8, " ", 1);
				String codigo = dir.RellenaTexto(pc.modelo.getValueAt(i, 2).toString(), 10, " ", 1);
				String edad = dir.RellenaTexto(pc.modelo.getValueAt(i, 3).toString(), 6, " ", 1);
				String origen = dir.RellenaTexto(pc.modelo.getValueAt(i, 4).toString(), 100, " ", 1);
				String observacion = dir.RellenaTexto(pc.modelo.getValueAt(i, 5).toString(), 100, " ", 1);
				// Fields are joined with no separator, so a reader must split by position. If each
				// padded field comes back at its width, a line is 10+8+10+6+100+100 = 234
				// characters long.
				String linea = fecha + tipoReprod + codigo + edad + origen + observacion;
				datos[i] = linea;
			}				
			// The table is cleared only when saving reports success; otherwise the rows stay for
			// another try.
			if (varios.GuardarArchivo(datos, this))
				pc.control.borraTodo();
		}
		else
			dir.mensaje("No hay datos para exportar", this);
	}

}
