package ciap.Tablas;

// Esta clase guarda los datos de una fila de la tabla

public class DatoTabla {

	// = ATRIBUTOS ============================================================
	//
	//   En 'dato1' a 'dato11' guarda los campos de la fila
	//   En 'id' guarda el numero de la fila

	public String dato1;
	public String dato2;
	public String dato3;
	public String dato4;
	public String dato5;
	public String dato6;
	public String dato7;
	public String dato8;
	public String dato9;
	public String dato10;
	public String dato11;
	public int id;

	// = CONSTRUCTOR ==========================================================

	public DatoTabla(String dato1,String dato2,String dato3,String dato4,String dato5,String dato6,
			String dato7,String dato8,String dato9,String dato10,String dato11,int id) {
		// Arguments are stored as given, with no check, so any of the eleven fields may be null
		// and code reading a row must allow for that.
		this.dato1=dato1;
		this.dato2=dato2;
		this.dato3=dato3;
		this.dato4=dato4;
		this.dato5=dato5;
		this.dato6=dato6;
		this.dato7=dato7;
		this.dato8=dato8;
		this.dato9=dato9;
		this.dato10=dato10;
		this.dato11=dato11;
		this.id=id;
		}

}
