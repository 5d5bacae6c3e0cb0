package ciap.Tablas;

// Esta clase despacha las acciones sobre la tabla

public class ControlTabla {

	// = CONSTRUCTOR ==========================================================
	
	public ControlTabla(ModeloTabla modelo, int flag) {
		// Guarda referencia al modelo
		this.modelo=modelo;
		// The column count and header names depend on this flag, so it is set before any table is
		// built on the model; each ControlTabla overwrites the flag of the model it receives.
		this.modelo.flag=flag;
	}
	
	// = ATRIBUTOS ============================================================
	//
	//   En 'modelo' guarda referencia a la clase ModeloTabla
	//   En 'numero' guarda el numero que se da a cada fila
	
	private ModeloTabla modelo=null;
	/**
	 * Static, so the count is shared by every ControlTabla and only ever grows; deleting rows does
	 * not lower it.
	 */
	private static int numero=0;
	
	// = OPERACIONES ==========================================================
	
	public void anhadeFila(Object campo1,Object campo2,Object campo3,Object campo4,Object campo5,Object campo6,
			Object campo7,Object campo8,Object campo9,Object campo10,Object campo11,Object id) {
		// Anhade una nueva fila
		// Si a la tabla le llega un objeto que no sea un String lo parsea
		int idEntero=Integer.parseInt(String.valueOf(id));
		// String.valueOf turns a null argument into the text "null", so empty fields show that
		// word rather than a blank cell.
		DatoTabla dato=new DatoTabla(String.valueOf(campo1),String.valueOf(campo2),String.valueOf(campo3),String.valueOf(campo4),
				String.valueOf(campo5),String.valueOf(campo6),String.valueOf(campo7),String.valueOf(campo8),String.valueOf(campo9),
				String.valueOf(campo10),String.valueOf(campo11),idEntero);
		modelo.anhadeDato(dato);
		numero++;
		}
	
	public void borraFila(int pos) {
		// Borra una fila de la tabla
		if (modelo.getRowCount()>0) modelo.borraDato(pos);
		}
		
	/**
	 * Removing index 0 repeatedly sends one DELETE event per row; an empty table sends none.
	 */
	public void borraTodo() {
		// Borra todas las filas de la tabla
		while (modelo.getRowCount()>0)
			modelo.borraDato(0);
		}
	
}
