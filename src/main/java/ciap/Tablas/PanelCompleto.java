package ciap.Tablas;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

// Esta clase genera un panel que añaden sobre la ventana que va a contener la tabla

public class PanelCompleto extends JPanel {

	// = ATRIBUTOS ============================================================
	
	private static final long serialVersionUID = 1L;

	/**
	 * These fields are public, so other classes can reach the model, the controller and the table
	 * directly.
	 */
	public ModeloTabla modelo=null;
	public ControlTabla control=null; 
	public JTable tabla;
			
	
	// = CONSTRUCTOR ==========================================================
	
	public PanelCompleto(ModeloTabla modelo,ControlTabla control,int flag) {
		// GridBagLayout lets the scroll pane take all spare space through its weights and BOTH
		// fill.
		super(new GridBagLayout());
		
		this.modelo=modelo;
		this.control=control;
		
		construyeVentana(flag);
		}
	
	// = OPERACIONES ==========================================================
	
	private void construyeVentana(int flag) {
		// Se construye la ventana...

		// Se generan las restricciones para la barra de desplazamiento
		GridBagConstraints restricciones=new GridBagConstraints();		
		restricciones.gridx=0;
		restricciones.gridy=0;
		// REMAINDER makes the scroll pane the last cell in its row.
		restricciones.gridwidth=GridBagConstraints.REMAINDER;
		restricciones.fill=GridBagConstraints.BOTH;
		restricciones.weightx=1.0;
		restricciones.weighty=1.0;
		
		// Se genera la barra de desplazamientos
		JScrollPane scroll=new JScrollPane();
		tabla=new JTable(modelo);
		scroll.setViewportView(tabla);		
		// The header is set on the scroll pane explicitly so the column names stay visible while
		// the rows scroll.
		scroll.setColumnHeaderView(tabla.getTableHeader());		
		add(scroll,restricciones);
		
		// Se ajustan las restricciones para la fila inferior
		restricciones.gridy=1;
		// These constraints prepare a bottom row at gridx 3 anchored EAST, but no component is
		// added with them, so the panel holds only the table.
		restricciones.gridwidth=1;
		restricciones.weighty=0;
		restricciones.fill=GridBagConstraints.NONE;
		restricciones.anchor=GridBagConstraints.WEST;
		restricciones.gridx=3;
		restricciones.weightx=0.0;
		restricciones.anchor=GridBagConstraints.EAST;

	}
	
}
