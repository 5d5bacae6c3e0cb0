/*
 * Provides a fixed-size window for entering birth records one row at a time into a table panel and
 * writing them out as fixed-width text lines. jbInit builds the form with absolute positions and
 * wires the buttons and key listeners to the handlers below. Agregar_actionPerformed checks the
 * date and mother code and appends a row through pc.control, while ActualizarNT_keyReleased keeps
 * the read-only total equal to the sum of the two count fields. Exportar_actionPerformed turns
 * every row into one padded line, hands the array to varios.GuardarArchivo, and clears the table
 * only when that call returns true.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class Nacimientos extends JFrame {
	private static final long serialVersionUID = 1L;
	private Varios varios = new Varios();

	private Direccion dir = new Direccion();

	private ModeloTabla mt = new ModeloTabla();

	/**
	 * Field initializers run in declaration order, so dir must stay above this line: ct and pc
	 * read dir.TablaNACIMIENTOS, and moving dir below them would throw a NullPointerException
	 * during construction.
	 */
	private ControlTabla ct = new ControlTabla(mt,dir.TablaNACIMIENTOS);

	/**
	 * pc is built on the same mt and ct; the handlers reach the rows only through pc.control,
	 * pc.modelo and pc.tabla.
	 */
	private PanelCompleto pc = new PanelCompleto(mt,ct,dir.TablaNACIMIENTOS);

	private JPanel contentPane;
	private JLabel FechaET = new JLabel();
	/**
	 * jbInit replaces this with a masked field; this plain field is what remains if the mask
	 * cannot be created.
	 */
	private JTextField Fecha = new JTextField();
	private JLabel MadreET = new JLabel();
	private JTextField Madre = new JTextField();
	private JLabel NacVET = new JLabel();
	private JTextField NacV = new JTextField();
	private JLabel NacMET = new JLabel();
	private JTextField NacM = new JTextField();
	private JLabel NacTET = new JLabel();
	/**
	 * Disabled in jbInit, so its text changes only through ActualizarNT_keyReleased and the reset
	 * after a row is added.
	 */
	private JTextField NacT = new JTextField();
	private JLabel TipoParideraET = new JLabel();
	private JTextField TipoParidera = new JTextField();
	private JLabel ObservacionET = new JLabel();
	private JTextField Observacion = new JTextField();
	private JButton Agregar = new JButton();
	private JButton Eliminar = new JButton();
	private JButton Exportar = new JButton();

	public Nacimientos() {
		// An exception from jbInit is only printed, and the frame is still returned, possibly with
		// only part of the form built.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// With a null layout, each component appears only where its setBounds puts it; a component
		// added without bounds has zero size and is not visible.
		getContentPane().setLayout( null );
		setLocation(200,40);
		setResizable(false);
		setTitle("Partos y nacimientos");
		setSize(new Dimension(680, 580));
		contentPane = (JPanel)getContentPane();
		Color c = new Color(245,245,255);
		contentPane.setBackground(c);

		try {
			MaskFormatter maskFecha1 = new MaskFormatter("##/##/####");
			// The swap must happen before Fecha is positioned and added below, otherwise the plain
			// field would be the one placed on the form. The mask keeps the text at ten
			// characters, which the substring calls in Agregar_actionPerformed rely on.
			Fecha = new JFormattedTextField(maskFecha1);
		} catch (Exception e) { }

		FechaET.setText("Fecha de parto");
		FechaET.setBounds(new Rectangle(10, 0, 80, 25));
		Fecha.setBounds(new Rectangle(10, 30, 80, 25));

		MadreET.setText("Código Madre");
		MadreET.setBounds(new Rectangle(95, 0, 80, 25));
		Madre.setBounds(new Rectangle(95, 30, 80, 25));

		NacVET.setText("Nacidos vivos");
		NacVET.setBounds(new Rectangle(180, 0, 75, 25));
		NacV.setBounds(new Rectangle(180, 30, 75, 25));
		// The total is recomputed after each key release in either count field, so NacT follows
		// the typing without a separate button.
		NacV.addKeyListener(new KeyAdapter() {public void keyReleased(KeyEvent e) {ActualizarNT_keyReleased(e);}});

		NacMET.setText("Nacidos muertos");
		NacMET.setBounds(new Rectangle(260, 0, 80, 25));
		NacM.setBounds(new Rectangle(260, 30, 80, 25));
		NacM.addKeyListener(new KeyAdapter() {public void keyReleased(KeyEvent e) {ActualizarNT_keyReleased(e);}});

		NacTET.setText("Nacidos totales");
		NacTET.setBounds(new Rectangle(345, 0, 80, 25));
		NacT.setBounds(new Rectangle(345, 30, 80, 25));
		NacT.setEnabled(false);

		TipoParideraET.setText("Tipo de paridera");
		TipoParideraET.setBounds(new Rectangle(430, 0, 105, 25));
		TipoParidera.setBounds(new Rectangle(430, 30, 105, 25));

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
		contentPane.add(NacVET, null);
		contentPane.add(NacV, null);
		contentPane.add(NacMET, null);
		contentPane.add(NacM, null);
		contentPane.add(NacTET, null);
		contentPane.add(NacT, null);
		contentPane.add(TipoParideraET, null);
		contentPane.add(TipoParidera, null);
		contentPane.add(ObservacionET, null);
		contentPane.add(Observacion, null);
		contentPane.add(Agregar, null);
		contentPane.add(pc, null);
		contentPane.add(Eliminar, null);
		contentPane.add(Exportar, null);
	}

	/**
	 * Text that does not parse, including an empty field or a number beyond int range, counts as
	 * 0: with NacV "7" and NacM "x" the total shows 7.
	 */
	void ActualizarNT_keyReleased(KeyEvent e) {
		int cantV = 0;
		try { cantV = Integer.parseInt(NacV.getText()); }
		catch (Exception ex) { cantV = 0; }

		int cantM = 0;
		try { cantM = Integer.parseInt(NacM.getText()); }
		catch (Exception ex) { cantM = 0; }
		
		NacT.setText(String.valueOf(cantV+cantM));
	}

	void Agregar_actionPerformed(ActionEvent e) {
		try {
			String fecha = Fecha.getText();
			// The substrings take the two-digit groups at 0-2 and 3-5 and the four-digit group at
			// 6-10 around the slashes. Text shorter than ten characters throws
			// StringIndexOutOfBoundsException, which the outer catch reports as the generic
			// check-the-fields message.
			if (!fecha.equals("") && varios.fechaValida(fecha.substring(0,2),fecha.substring(3,5),fecha.substring(6,10))) {

				String codigo = Madre.getText();
				if (!codigo.equals("")) {
					String nacV = NacV.getText();
					// Empty counts are stored as "0". NacT is taken as displayed and not
					// recomputed here, so it is empty when neither count was ever typed.
					if (nacV.equals(""))
						nacV = "0";

					String nacM = NacM.getText();
					if (nacM.equals(""))
						nacM = "0";
					
					String nacT = NacT.getText();
					String tipoParidera = TipoParidera.getText();
					String observacion = Observacion.getText();
					
					// The seven form values fill the leading arguments, followed by four empty
					// strings and "0" as fixed values. The fields are cleared only after this call
					// returns, so a failing add keeps the input on screen.
					pc.control.anhadeFila(fecha,codigo,nacV,nacM,nacT,tipoParidera,observacion,"","","","","0");
					Fecha.setText("");
					Madre.setText("");
					NacV.setText("");
					NacM.setText("");
					NacT.setText("");
					TipoParidera.setText("");
					Observacion.setText("");
				} else dir.mensaje("Debe ingresar el código de la madre", this);
			} else dir.mensaje("Fecha incorrecta", this);
		} catch (Exception ex) { dir.mensaje("Controle los campos ingresados!", this); }
	}

	void Eliminar_actionPerformed(ActionEvent e) {
		try {
			// JTable.getSelectedRow returns -1 when nothing is selected. Any exception from
			// borraFila ends in the select-a-row message.
			int filaSelect = pc.tabla.getSelectedRow();
			pc.control.borraFila(filaSelect);
		} catch (Exception ex) { dir.mensaje("Debe seleccionar una fila para borrarla de la tabla", this); }
	}

	void Exportar_actionPerformed(ActionEvent e) {
		// An empty table never reaches GuardarArchivo and only shows the no-data message.
		if ( pc.modelo.getRowCount() > 0 ) {
			String[] datos = new String[pc.modelo.getRowCount()];

			// Cada fila de la tabla se exporta como una línea de campos de ancho fijo
			for ( int i = 0; i < pc.modelo.getRowCount(); i++ ) {
				String fecha = pc.modelo.getValueAt(i,0).toString();
				// Column 4, the total, is not written. The line is the unpadded date followed by
				// columns 1, 2, 3, 5 and 6, each passed to RellenaTexto with a space filler and
				// widths 10, 6, 6, 100 and 100. If RellenaTexto returns exactly the requested
				// width, a ten-character date gives lines of 10+10+6+6+100+100 = 232 characters.
				String madre = dir.RellenaTexto(pc.modelo.getValueAt(i,1).toString(),10," ",1);
				String nacV = dir.RellenaTexto(pc.modelo.getValueAt(i,2).toString(),6," ",1);
				String nacM = dir.RellenaTexto(pc.modelo.getValueAt(i,3).toString(),6," ",1);
				String tipoParidera = dir.RellenaTexto(pc.modelo.getValueAt(i,5).toString(),100," ",1);
				String observacion = dir.RellenaTexto(pc.modelo.getValueAt(i,6).toString(),100," ",1);

				String linea = fecha+madre+nacV+nacM+tipoParidera+observacion;

				datos[i] = linea;
			}

			// When GuardarArchivo returns false, the table keeps all its rows.
			if (varios.GuardarArchivo(datos,this)==true) pc.control.borraTodo();
		}
		else dir.mensaje("No hay datos para exportar", this);
	}

}
