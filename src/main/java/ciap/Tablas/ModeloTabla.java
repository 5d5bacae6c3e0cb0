/*
 * Keeps the rows of a table as a list of DatoTabla records and serves them to a Swing JTable
 * through the AbstractTableModel methods. The column count and header names depend on the integer
 * flag, which should hold the table's case before a JTable is built on this model, because the
 * table reads the count and names when it creates its columns. Rows change one at a time through
 * anhadeDato, borraDato and setValueAt, and each change is reported to the listeners stored in
 * this class's own list.
 */
package ciap.Tablas;

import java.util.LinkedList;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

// Esta clase encapsula el comportamiento de la tabla

public class ModeloTabla extends AbstractTableModel {

	// = ATRIBUTOS ============================================================
	
	private static final long serialVersionUID = 1L;
	
	// En datos guarda la lista con los datos de la tabla
	private LinkedList<DatoTabla> datos=new LinkedList<DatoTabla>();
	
	// listeners guarda la lista con los objetos que se suscriben a esta clase
	private LinkedList<TableModelListener> listeners=new LinkedList<TableModelListener>();
	
	// flag guarda el valor del caso de uso correspondiente a la tabla
	public int flag=0;
	
	
	// = GETTERS ==============================================================
	
	public int getColumnCount() {
		// Devuelve el número de columnas de acuerdo al flag
		if(((flag==500) || (flag==506) || (flag==507) || (flag==509))) {
			// Flags 500, 506, 507 and 509 each have six headers in getColumnName (columns 0 to 5),
			// so these tables show dato1 to dato6 only.
			return 6;
		} 
		else if (flag==501 || flag==503 || flag==504 || flag==510 || flag==512) {
			// Seven columns map to dato1 to dato7; each of these flags names columns 0 to 6 in
			// getColumnName.
			return 7;
		}
		else if (flag==502) {
			// Case 502 shows only date, mother code and observation, that is dato1 to dato3.
			return 3;
		}
		else if (flag==505) {
			// 505 is the widest case, so no flag ever shows dato10, dato11 or id as a visible
			// column.
			return 9;
		}
		else if (flag==508) {
			// 508 returns the same count as the fallback, but unlike an unknown flag it has real
			// header names.
			return 2;
		}
		else if (flag==511) {
			// 511 shows dato1 to dato5.
			return 5;
		}
		else
			return 2;
		}
	
	/**
	 * The row count is always the list size, so events and JTable queries agree on indexes.
	 */
	public int getRowCount() {
		// Devuelve el número de filas, según la cantidad elementos que haya en datos
		return datos.size();
		}
	
	/**
	 * The row is looked up by index in a LinkedList, which walks the list, and a row index outside
	 * 0..size-1 throws IndexOutOfBoundsException. Columns past 11 yield null.
	 */
	public Object getValueAt(int rowIndex,int columnIndex) {
		// Devuelve el valor que hay en cada celda de la tabla
		DatoTabla aux=datos.get(rowIndex);
		switch(columnIndex) {
			case 0:
				return aux.dato1;
			case 1:
				return aux.dato2;
			case 2:
				return aux.dato3;
			case 3:
				return aux.dato4;
			case 4:
				return aux.dato5;
			case 5:
				return aux.dato6;
			case 6:
				return aux.dato7;
			case 7:
				return aux.dato8;
			case 8:
				return aux.dato9;
			case 9:
				return aux.dato10;				
			case 10:
				return aux.dato11;
			case 11:
				// The id is boxed here, although getColumnClass reports int for this column.
				return new Integer(aux.id);
			default:
				return null;
			}
		}
	
	// = OPERACIONES ==========================================================
	
	public void borraDato(int fila) {
		// Borra el dato indicado de la lista
		datos.remove(fila);
		// The event is built after removal, so listeners see the new, smaller row count. An
		// invalid index throws from remove before any event is sent.
		TableModelEvent evento=new TableModelEvent(this,fila,fila,TableModelEvent.ALL_COLUMNS,TableModelEvent.DELETE);
		avisaSuscriptores(evento);
		}
	
	public void anhadeDato(DatoTabla nuevo) {
		// Anhade al final un nuevo dato
		datos.add(nuevo);
		// The new row's index is taken after add. For example, with 2 rows already present the
		// size becomes 3 and the event covers row 2 only.
		TableModelEvent evento=new TableModelEvent(this,this.getRowCount()-1,this.getRowCount()-1,
		TableModelEvent.ALL_COLUMNS,TableModelEvent.INSERT);
		avisaSuscriptores(evento);
		}
	
	/**
	 * Overriding this keeps listeners out of AbstractTableModel's own list, so the inherited
	 * fireTable methods would reach none of them. Every change must be announced through
	 * avisaSuscriptores.
	 */
	public void addTableModelListener(TableModelListener oyente) {
		// Se suscribe un interesado a los cambios en esta clase
		listeners.add(oyente);
		}
	
	/**
	 * Column types do not depend on flag: columns 0 to 10 are text, column 11 is the id, and any
	 * other index gets Object.
	 */
	public Class getColumnClass(int columnIndex) {
		// Devuelve el tipo de dato que hay en cada columna
		switch(columnIndex) {
			case 0:
				return String.class;
			case 1:
				return String.class;
			case 2:
				return String.class;
			case 3:
				return String.class;
			case 4:
				return String.class;
			case 5:
				return String.class;
			case 6:
				return String.class;
			case 7:
				return String.class;
			case 8:
				return String.class;			
		    case 9:
				return String.class;
		    case 10:
				return String.class;
		    case 11:
				return int.class;
			default:
				return Object.class;
			}
		}
	
	/**
	 * Headers are chosen first by flag, then by index. An unknown flag gives an empty name for
	 * every column, while an index beyond a known flag's columns gives null.
	 */
	public String getColumnName(int columnIndex) {
		// Devuelve el nombre de la columna que se indique
		if(flag==500) {
			switch(columnIndex) {
				case 0:
					return "Fecha de alta";
				case 1:
					return "Tipo de reproductor";
				case 2:
					return "Código alfanumérico";
				case 3:
					return "Edad en meses";
				case 4:
					return "Origen";
				case 5:
					return "Observación";
				default:
					return null;
				}
		}	else if(flag==501) {
			switch(columnIndex) {
				case 0:
					return "Fecha de servicio";
				case 1:
					return "Código madre";
				case 2:
					return "Código padrillo1";
				case 3:
					return "Código padrillo2";
				case 4:
					return "Código padrillo3";
				case 5:
					return "Tipo de servicio";
				case 6:
					return "Observación";					
				default:
					return null;
				}
		}
		else if(flag==502) {
			switch(columnIndex) {
				case 0:
					return "Fecha de control";
				case 1:
					return "Código madre";
				case 2:
					return "Observación";
				default:
					return null;
				}			
		}
		else if(flag==503) {
			switch(columnIndex) {
				case 0:
					return "Fecha de parto";
				case 1:
					return "Código madre";
				case 2:
					return "Nacidos vivos";
				case 3:
					return "Nacidos muertos";
				case 4:
					return "Nacidos totales";	
				case 5:
					return "Tipo de paridera";
				case 6:
					return "Observación";					
				default:
					return null;
				}			
		}		
		else if(flag==504) {
			switch(columnIndex) {
				case 0:
					return "Fecha de destete";
				case 1:
					return "Código madre";
				case 2:
					return "Lec. adoptados";
				case 3:
					return "Lec. retirados";
				case 4:
					return "Lec. destetados";	
				case 5:
					return "Peso prom kg/cab";
				case 6:
					return "Observación";					
				default:
					return null;
				}			
		}	
		else if(flag==505) {
			switch(columnIndex) {
				case 0:
					return "Fecha movimiento";
				case 1:
					return "Tipo de movimiento";
				case 2:
					return "Categoría";
				case 3:
					return "Cant. cabezas";
				case 4:
					return "Kilos totales";	
				case 5:
					return "Valor total $";
				case 6:
					return "Porc. magro";
				case 7:
					return "Origen/Destino";
				case 8:
					return "Observación";					
				default:
					return null;
				}			
		}
		else if(flag==506) {
			switch(columnIndex) {
				case 0:
					return "Fecha movimiento";
				case 1:
					return "Categoría";
				case 2:
					return "Cant. cabezas";
				case 3:
					return "Causa";
				case 4:
					return "Agente";	
				case 5:
					return "Observación";
				default:
					return null;
				}			
		}
		else if(flag==507) {
			switch(columnIndex) {
				case 0:
					return "Fecha movimiento";
				case 1:
					return "Categoría Orígen";
				case 2:
					return "Categoría Destino";
				case 3:
					return "Cant. cabezas";
				case 4:
					return "Peso prom Kg/cab";	
				case 5:
					return "Observación";					
				default:
					return null;
				}			
		}
		else if(flag==508) {
			switch(columnIndex) {
				case 0:
					return "Denominación del Insumo";
				case 1:
					return "Observación";					
				default:
					return null;
			}
		}
		else if(flag==509) {
			switch(columnIndex) {
				case 0:
					return "Fecha movimiento";
				case 1:
					return "Denominación del insumo";
				case 2:
					return "Categoría";
				case 3:
					return "Kilos totales";
				case 4:
					return "Valor $/Kg";	
				case 5:
					return "Observación";					
				default:
					return null;
			}				
		}
		else if(flag==510) {
			switch(columnIndex) {
				case 0:
					return "Fecha movimiento";
				case 1:
					return "Denominación del insumo";
				case 2:
					return "Movimiento";					
				case 3:
					return "Kilos totales";
				case 4:
					return "Valor $/Kg";	
				case 5:
					return "Origen/Destino";
				case 6:
					return "Observación";					
				default:
					return null;
			}			
		}
		else if(flag==511) {
			switch(columnIndex) {
				case 0:
					return "Fecha movimiento";
				case 1:
					return "Alimento Orígen";
				case 2:
					return "Alimento Destino";					
				case 3:
					return "Kilos totales";
				case 4:
					return "Observación";					
				default:
					return null;
			}			
		}
		else if(flag==512) {
			switch(columnIndex) {
				case 0:
					return "Fecha movimiento";
				case 1:
					return "Tipo de insumo";
				case 2:
					return "Rubro";
				case 3:
					return "Cantidad consumida";
				case 4:
					return "Valor total $";
				case 5:
					return "Origen";
				case 6:
					return "Observación";					
				default:
					return null;
			}				
		}
		else
			return "";			
		}
	
	/**
	 * Since no cell is editable, a JTable never calls setValueAt from user editing, so only code
	 * calls it.
	 */
	public boolean isCellEditable(int rowIndex,int columnIndex) {
		// Las celdas no son editables
		return false;
		}
	
	/**
	 * Removal matches by equals on the stored listener; removing one that was never added changes
	 * nothing.
	 */
	public void removeTableModelListener(TableModelListener oyente) {
		// Elimina un interesado de los hay suscriptos en esta clase
		listeners.remove(oyente);
		}
	
	
	// = SETTERS ==============================================================
	
	public void setValueAt(Object aValue,int rowIndex,int columnIndex) {
		// Asigna el valor aValue a la celda rowIndex,columnIndex
		DatoTabla aux=datos.get(rowIndex);
		// Columns 0 to 10 cast the value to String, so a non-String value throws
		// ClassCastException before any event is sent. Column 11 parses the value's text, for
		// example "42" becomes 42, and non-numeric text throws NumberFormatException.
		switch(columnIndex) {
			case 0:
				aux.dato1=(String) aValue;
				break;
			case 1:
				aux.dato2=(String) aValue;
				break;
			case 2:
				aux.dato3=(String) aValue;
				break;
			case 3:
				aux.dato4=(String) aValue;
				break;
			case 4:
				aux.dato5=(String) aValue;
				break;
			case 5:
				aux.dato6=(String) aValue;
				break;
			case 6:
				aux.dato7=(String) aValue;
				break;
			case 7:	
				aux.dato8=(String) aValue;
				break;
			case 8:
				aux.dato9=(String) aValue;
				break;				
			case 9:
				aux.dato10=(String) aValue;
				break;
			case 10:
				aux.dato11=(String) aValue;
				break;
			case 11:
				aux.id=Integer.parseInt(String.valueOf(aValue));
				break;				
			default:
				;
			}
		// The update event names the single row and column and is sent even when the column index
		// matched no case and nothing changed.
		TableModelEvent evento=new TableModelEvent(this,rowIndex,rowIndex,columnIndex);
		avisaSuscriptores(evento);
		}
	
	// = PRIVADAS =============================================================
	
	private void avisaSuscriptores(TableModelEvent evento) {
		// Se avisa a todos los listeners (las ventanas) que está interesados en saber
		// cuando hay un cambio en la tabla para actualizar su visualización
		for (int i=0;i<listeners.size();i++)
			listeners.get(i).tableChanged(evento);
		}
	
}
