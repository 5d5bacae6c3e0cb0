/*
 * A fixed-size form for recording a negative pregnancy check: a date, a dam code and an
 * observation. Each valid entry becomes a row in a table panel. The model, the controller and the
 * panel share one model instance and the same Direccion table identifier, and the buttons add,
 * delete and export rows through the panel's control and modelo. Export turns each row into one
 * fixed-width text line and hands the lines to Varios.GuardarArchivo; the table is emptied only
 * when that save succeeds.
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

public class ControlPrenez extends JFrame {

	private static final long serialVersionUID = 1L;

	private Varios varios = new Varios();
	private Direccion dir = new Direccion();
	private ModeloTabla mt = new ModeloTabla();
    /**
     * The controller and the panel both get mt, so rows added or deleted through pc.control are
     * the rows the panel displays.
     */
    private ControlTabla ct = new ControlTabla(mt, dir.TablaCONTROLPRENEZ);
    private PanelCompleto pc = new PanelCompleto(mt, ct, dir.TablaCONTROLPRENEZ);
	
	private JPanel contentPane;
	private JLabel FechaET = new JLabel();
	private JTextField Fecha = new JTextField();
	private JLabel MadreET = new JLabel();
	private JTextField Madre = new JTextField();
	private JLabel ObservacionET = new JLabel();
	private JTextField Observacion = new JTextField();
	private JButton Agregar = new JButton();
	private JButton Eliminar = new JButton();
	private JButton Exportar = new JButton();

	public ControlPrenez() {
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
		this.setTitle("Control de preñez negativo");
		this.setSize(new Dimension(670, 500));
		contentPane = (JPanel) this.getContentPane();
		Color c = new Color(245,245,255);
		contentPane.setBackground(c);

		try {
			// The "##/##/####" mask gives a ten-character date with slashes at positions 2 and 5,
			// which the substrings in Agregar_actionPerformed rely on. If building the formatter
			// fails, the plain text field from the declaration stays. The swap happens before
			// setBounds and add so the masked field is the one shown.
			MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
			Fecha = new JFormattedTextField(maskFecha1);
		}catch (Exception e1) { }
		FechaET.setText("Fecha de control");
		FechaET.setBounds(new Rectangle(10, 0, 100, 25));
		Fecha.setBounds(new Rectangle(10, 30, 100, 25));
		MadreET.setText("Madre");
		MadreET.setBounds(new Rectangle(120, 0, 100, 25));
		Madre.setBounds(new Rectangle(120, 30, 100, 25));
		ObservacionET.setText("Observación");
		ObservacionET.setBounds(new Rectangle(230, 0, 100, 25));
		Observacion.setBounds(new Rectangle(230, 30, 150, 25));
		// With the null layout, the two buttons share the row of the input fields and the table
		// starts just below them.
		Agregar.setBounds(new Rectangle(390, 30, 130, 25));
		Agregar.setText("Agregar registro");
		Agregar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Agregar_actionPerformed(e);
			}
		});
		pc.setBounds(new Rectangle(10, 75, 650, 350));
		Eliminar.setBounds(new Rectangle(530, 30, 130, 25));
		Eliminar.setText("Eliminar registro");
		Eliminar.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Eliminar_actionPerformed(e);
			}
		});
		Exportar.setBounds(new Rectangle(10, 440, 150, 25));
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
		contentPane.add(ObservacionET, null);
		contentPane.add(Observacion, null);
		contentPane.add(Agregar, null);
		contentPane.add(pc, null);
		contentPane.add(Eliminar, null);
		contentPane.add(Exportar, null);
	}
	
	/**
	 * The date is checked before the dam code; the first failing check shows its message and no
	 * row is added. The observation may be empty.
	 */
	void Agregar_actionPerformed(ActionEvent e) {
		try {
			String fecha = Fecha.getText();
			// The date's parts come from positions 0–1, 3–4 and 6–9. Text shorter than ten
			// characters makes substring throw, so the outer catch shows the generic message
			// instead of "Fecha incorrecta".
			if (!fecha.equals("") && varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10))){
				String codigo = Madre.getText();
				if (!codigo.equals("")){
					String observacion = Observacion.getText();
					// Three form values fill the first three columns; the rest of the twelve slots
					// get eight empty strings and a final "0".
					pc.control.anhadeFila(fecha,codigo,observacion,"","","","","","","","","0");
					Fecha.setText("");
					Madre.setText("");
					Observacion.setText("");
				}
				else
					dir.mensaje("Debe ingresar el código de la madre", this);
			}
			else
				dir.mensaje("Fecha incorrecta", this);
		}catch (Exception ex){
			// Any exception thrown while reading, checking or adding ends here as one warning.
			dir.mensaje("Controle los campos ingresados!", this);
		}
	}
	void Eliminar_actionPerformed(ActionEvent e) {
		try {
			// getSelectedRow returns -1 when nothing is selected; any exception borraFila raises
			// for that is shown by the catch below.
			int filaSelect = pc.tabla.getSelectedRow();
			pc.control.borraFila(filaSelect);
		}catch (Exception ex){
			dir.mensaje("Debe seleccionar una fila para borrarla de la tabla", this);
		}			
	}
	void Exportar_actionPerformed(ActionEvent e) {
		// An empty table only shows a message and opens no save dialog.
		if (pc.modelo.getRowCount() > 0){
			String[] datos = new String[pc.modelo.getRowCount()];
			for (int i = 0; i < pc.modelo.getRowCount(); i++) {
				String fecha = pc.modelo.getValueAt(i, 0).toString();
				// The date goes out unpadded at its masked ten characters; the dam code gets width
				// 10 and the observation width 100.
				String madre = dir.RellenaTexto(pc.modelo.getValueAt(i, 1).toString(), 10, " ", 1);
				String observacion = dir.RellenaTexto(pc.modelo.getValueAt(i, 2).toString(), 100, " ", 1);
				// No separators are used, so at those widths each line is 10+10+100 = 120
				// characters and fields are read back by position.
				String linea = fecha + madre + observacion;
				datos[i] = linea;
			}				
			// borraTodo runs only when GuardarArchivo returns true, so a cancelled or failed save
			// keeps the rows.
			if (varios.GuardarArchivo(datos, this))
				pc.control.borraTodo();
		}
		else 
			dir.mensaje("No hay datos para exportar", this);
	}

}
