/*
 * Collects service records into a table panel and exports them as fixed-width text lines. Each
 * record holds a date, a mother code, up to three Padrillo codes, a service type and a note.
 * jbInit lays out the form with absolute positions and a five-option TipoServicio combo, and wires
 * three buttons to the handlers. Agregar_actionPerformed requires a valid date, a mother code and
 * a Padrillo 1 code before appending a row via pc.control. Exportar_actionPerformed builds one
 * line per row, passes the lines to varios.GuardarArchivo, and clears the table only if that
 * returns true.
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
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class Servicios extends JFrame {
	private static final long serialVersionUID = 1L;
	private Varios varios = new Varios();

	private Direccion dir = new Direccion();

	private ModeloTabla mt = new ModeloTabla();

	/**
	 * Field initializers run in declaration order, so dir must be declared above ct and pc, which
	 * read dir.TablaSERVICIOS. Otherwise construction fails with a NullPointerException.
	 */
	private ControlTabla ct = new ControlTabla(mt,dir.TablaSERVICIOS);

	/**
	 * pc wraps the same mt and ct; the handlers use the table only through pc.control, pc.modelo
	 * and pc.tabla.
	 */
	private PanelCompleto pc = new PanelCompleto(mt,ct,dir.TablaSERVICIOS);

	private JPanel contentPane;
	private JLabel FechaET = new JLabel();
	private JTextField Fecha = new JTextField();
	private JLabel MadreET = new JLabel();
	private JTextField Madre = new JTextField();
	private JLabel Padrillo1ET = new JLabel();
	private JTextField Padrillo1 = new JTextField();
	private JLabel Padrillo2ET = new JLabel();
	private JTextField Padrillo2 = new JTextField();
	private JLabel Padrillo3ET = new JLabel();
	private JTextField Padrillo3 = new JTextField();
	private JLabel TipoServicioET = new JLabel();
	/**
	 * The first addItem on an empty JComboBox selects that item, so getSelectedItem in
	 * Agregar_actionPerformed has a value without any user action.
	 */
	private JComboBox TipoServicio = new JComboBox();
	private JLabel ObservacionET = new JLabel();
	private JTextField Observacion = new JTextField();
	private JButton Agregar = new JButton();
	private JButton Eliminar = new JButton();
	private JButton Exportar = new JButton();

	public Servicios() {
		try {
			// An exception from jbInit is only printed, leaving a frame whose form may be partly
			// built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// A null layout means every component shows only at its setBounds rectangle; without
		// bounds it has zero size.
		getContentPane().setLayout( null );
		setLocation(200,40);
		setResizable(false);
		setTitle("Registro de Servicios");
		setSize(new Dimension(680, 580));
		contentPane = (JPanel)getContentPane();
		Color c = new Color(245,245,255);
		contentPane.setBackground(c);

		try {
			MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
			// This swap must come before Fecha is positioned and added, or the plain field would
			// be placed instead. If the mask fails, the plain JTextField stays.
			Fecha = new JFormattedTextField(maskFecha1);
		} catch (Exception e) { }
				 
		FechaET.setText("Fecha servicio");
		FechaET.setBounds(new Rectangle(10, 0, 80, 25));
		Fecha.setBounds(new Rectangle(10, 30, 80, 25));

		MadreET.setText("Madre");
		MadreET.setBounds(new Rectangle(95, 0, 80, 25));
		Madre.setBounds(new Rectangle(95, 30, 80, 25));

		Padrillo1ET.setText("Padrillo 1");
		Padrillo1ET.setBounds(new Rectangle(180, 0, 75, 25));
		Padrillo1.setBounds(new Rectangle(180, 30, 75, 25));

		Padrillo2ET.setText("Padrillo 2");
		Padrillo2ET.setBounds(new Rectangle(260, 0, 75, 25));
		Padrillo2.setBounds(new Rectangle(260, 30, 75, 25));

		Padrillo3ET.setText("Padrillo 3");
		Padrillo3ET.setBounds(new Rectangle(340, 0, 75, 25));
		Padrillo3.setBounds(new Rectangle(340, 30, 75, 25));

		TipoServicioET.setText("Tipo de servicio");
		TipoServicioET.setBounds(new Rectangle(420, 0, 115, 25));
		TipoServicio.setBounds(new Rectangle(420, 30, 115, 25));
		// The options are stored and exported as their display text. The longest, "Natural
		// individual", is exactly 18 characters, the width given to this column on export, so a
		// longer option would exceed it.
		TipoServicio.addItem("Natural individual");
		TipoServicio.addItem("Natural grupal");
		TipoServicio.addItem("Inseminación");
		TipoServicio.addItem("IA + Natural");
		TipoServicio.addItem("Otros");

		ObservacionET.setText("Observación");
		ObservacionET.setBounds(new Rectangle(540, 0, 100, 25));
		Observacion.setBounds(new Rectangle(540, 30, 120, 25));

		Agregar.setBounds(new Rectangle(400, 75, 130, 25));
		Agregar.setText("Agregar registro");
		Agregar.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {Agregar_actionPerformed(e);}});

		pc.setBounds(new Rectangle(10, 120, 650, 380));

		Eliminar.setBounds(new Rectangle(540, 75, 120, 25));
		Eliminar.setText("Eliminar registro");
		Eliminar.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {Eliminar_actionPerformed(e);}});

		Exportar.setBounds(new Rectangle(10, 510, 150, 25));
		Exportar.setText("Exportar datos");
		Exportar.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {Exportar_actionPerformed(e);}});

		contentPane.add(FechaET, null);
		contentPane.add(Fecha, null);
		contentPane.add(MadreET, null);
		contentPane.add(Madre, null);
		contentPane.add(Padrillo1ET, null);
		contentPane.add(Padrillo1, null);
		contentPane.add(Padrillo2ET, null);
		contentPane.add(Padrillo2, null);
		contentPane.add(Padrillo3ET, null);
		contentPane.add(Padrillo3, null);
		contentPane.add(TipoServicioET, null);
		contentPane.add(TipoServicio, null);
		contentPane.add(ObservacionET, null);
		contentPane.add(Observacion, null);
		contentPane.add(Agregar, null);
		contentPane.add(pc, null);
		contentPane.add(Eliminar, null);
		contentPane.add(Exportar, null);
	}

	void Agregar_actionPerformed(ActionEvent e) {
		try {
			String fecha = Fecha.getText();
			// The substring bounds 0-2, 3-5 and 6-10 assume the ten-character masked text. Shorter
			// text throws StringIndexOutOfBoundsException and is reported by the outer catch.
			if (!fecha.equals("") && varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10))) {

				String codigo = Madre.getText();
				if (!codigo.equals("")) {
					String codigoP1 = Padrillo1.getText();
					// Padrillo 1 is mandatory, while Padrillo 2 and 3 become "0" when empty, so
					// every stored row carries three Padrillo codes.
					if (!codigoP1.equals("")) {
						String codigoP2 = Padrillo2.getText();
						if (codigoP2.equals(""))
							codigoP2 = "0";

						String codigoP3 = Padrillo3.getText();
						if (codigoP3.equals(""))
							codigoP3 = "0";

						String tipoServ = TipoServicio.getSelectedItem().toString();
						String observacion = Observacion.getText();
						
						// Four empty strings and "0" follow the seven form values as fixed
						// arguments. TipoServicio is not reset with the text fields, so the next
						// record starts with the last chosen type.
						pc.control.anhadeFila(fecha,codigo,codigoP1,codigoP2,codigoP3,tipoServ,observacion,"","","","","0");
						Fecha.setText("");
						Madre.setText("");
						Padrillo1.setText("");
						Padrillo2.setText("");
						Padrillo3.setText("");
						Observacion.setText("");
					} else dir.mensaje("Debe ingresar el código del padrillo 1", this);
				} else dir.mensaje("Debe ingresar el código de la madre", this);
			} else dir.mensaje("Fecha incorrecta", this);
		} catch (Exception ex) { dir.mensaje("Controle los campos ingresados!", this); }
	}

	void Eliminar_actionPerformed(ActionEvent e) {
		try {
			// getSelectedRow returns -1 with no selection. Any exception raised by borraFila is
			// reported as the select-a-row message.
			int filaSelect = pc.tabla.getSelectedRow();
			pc.control.borraFila(filaSelect);
		} catch (Exception ex) { dir.mensaje("Debe seleccionar una fila para borrarla de la tabla", this); }
	}

	void Exportar_actionPerformed(ActionEvent e) {
		// Without rows, the handler shows the no-data message and never calls GuardarArchivo.
		if ( pc.modelo.getRowCount() > 0 ) {
			String[] datos = new String[pc.modelo.getRowCount()];

			// Cada fila de la tabla se exporta como una línea de campos de ancho fijo
			for ( int i = 0; i < pc.modelo.getRowCount(); i++ ) {
				String fecha = pc.modelo.getValueAt(i,0).toString();

				String madre = dir.RellenaTexto(pc.modelo.getValueAt(i,1).toString(),10," ",1);

				// Columns 2 to 4 are padded to width 10 each, the same as the mother code.
				String padrillo1 = dir.RellenaTexto(pc.modelo.getValueAt(i,2).toString(),10," ",1);
				String padrillo2 = dir.RellenaTexto(pc.modelo.getValueAt(i,3).toString(),10," ",1);
				String padrillo3 = dir.RellenaTexto(pc.modelo.getValueAt(i,4).toString(),10," ",1);

				String tipoServ = dir.RellenaTexto(pc.modelo.getValueAt(i,5).toString(),18," ",1);
				String observacion = dir.RellenaTexto(pc.modelo.getValueAt(i,6).toString(),100," ",1);

				// If RellenaTexto returns exactly the requested width, each line is
				// 10+10+10+10+10+18+100 = 168 characters. The date is not padded and relies on the
				// ten-character mask.
				String linea = fecha+madre+padrillo1+padrillo2+padrillo3+tipoServ+observacion;
				datos[i] = linea;
			}

			// A false result leaves every row in the table.
			if (varios.GuardarArchivo(datos,this)==true) pc.control.borraTodo();
		}
		else dir.mensaje("No hay datos para exportar", this);
	}

}
