/*
 * Helpers for a web and Swing front end: saving lines to a text file picked in a save dialog,
 * string replacement and HTML escaping, turning text files into HTML fragments, building HTML
 * tables, menus and select lists as strings, and date formatting and day/month arithmetic on
 * separate day, month and year strings. Most text helpers end up in the case-folding replaceAll,
 * and the escaping and accent methods depend on the order of their replacements. The only shared
 * state is the link list veEnlaces: iniEnlace must run before addEnlace, and both before
 * printEnlace or printEnlace2.
 */
package ciap.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.time.Year;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

/**
 * Apart from veEnlaces, every method works only on its arguments and locals. The synchronized
 * modifier on most of them only serializes callers that share one instance.
 */
public class Varios {
	/**
	 * Ordered list of {url, descripcion} pairs for the link bar. It stays null until iniEnlace
	 * runs, so addEnlace, printEnlace and printEnlace2 throw NullPointerException if called first.
	 */
	private Vector<String[]> veEnlaces;

	/**
	 * Opens a save dialog in the working directory, filtered to .txt, and writes each entry of
	 * datos as one line ending in CR LF. Returns true only when the whole file was written. On
	 * cancel it shows a prompt through dir and returns false. An exception while writing prints a
	 * console message and also returns false.
	 */
	public boolean GuardarArchivo(String[] datos,  JFrame ventana) {
		Direccion dir=new Direccion();
		boolean exitoso=false;
		JFileChooser menuElegirArchivo = new JFileChooser(".");
		FileFilter filter1 = new ExtensionFileFilter(".txt",	new String[] { "txt" });
		menuElegirArchivo.setFileFilter(filter1);
    	File archivoElegido;
    	String ruta="";
    	if (menuElegirArchivo.showSaveDialog(ventana) == JFileChooser.APPROVE_OPTION) {
    		
    		archivoElegido = menuElegirArchivo.getSelectedFile();
    		ruta=archivoElegido.getPath();
    		int length=ruta.length();
    		// The check is exact and case-sensitive: "notas" becomes "notas.txt", "notas.txt"
    		// stays as it is, and "NOTAS.TXT" gets ".txt" appended.
    		if (!ruta.substring(length-4,length).equals(".txt")){ruta=(archivoElegido.getPath()+".txt");}
       	}
    	else{
    		archivoElegido=null;
    		
    	}
    	
		if (archivoElegido==null){
			dir.mensaje("Indique la ruta donde almacenara el archivo",ventana);
		}
		else{
			try{
				// "rw" does not truncate, so the file is emptied before the new text is written.
				RandomAccessFile fileOut = new RandomAccessFile(ruta, "rw");
				fileOut.setLength(0);
				String texto="";
			    // writeBytes keeps only the low eight bits of each char, so each character becomes
			    // one byte.
			    for (int i=0;i<datos.length;i++){
			    	texto=datos[i]+"\r\n";
			    	fileOut.writeBytes(texto);
			    }
			    fileOut.close();
			    dir.mensajeExitoso("Se generó el archivo "+ruta,ventana);
			    exitoso=true;
			}
			catch (Exception ee) {
				System.out.println("Error en la generación del archivo");
    		}
		}
		return exitoso;
	}
    /*
     *Metodos para pasar de rtf a string
     */

    synchronized public String rtfToString(String texto) {
		// Replaces each =XX code in the table with the character paired with it. It then strips
		// the encoded-word markers. The default replaceAll also matches the lower-case form of
		// each code, so "=e1" is handled the same as "=E1".
		String salida = texto;
		String[][] rtf = { { "=E1", "á" }, { "=E9", "é" }, { "=ED", "í" },
				{ "=F3", "ó" }, { "=FA", "ú" }, { "=C1", "Á" },
				{ "=C9", "É" }, { "=CD", "Í" }, { "=D3", "Ó" },
				{ "=DA", "Ú" }, { "=F1", "ñ" }, { "=D1", "Ñ" },
				{ "=22", "\"" }, { "=3F", "?" }, { "=BF", "¿" },
				{ "=BA", "º" }, { "=C0", "Á" }, { "=D2", "Ó" },
				{ "=?ISO-8859-1?Q?", "" }, { "ISO-8859-1?Q?", "" },
				{ "=B0", "º" }, { "=?", "" }, { "?=", "" } };
		// The lower-case marker is removed first with exact matching. The table's own entries
		// remove the upper-case marker and its pieces.
		salida = replaceAll(salida, "=?iso-8859-1?Q?", "", false);
		// Table order matters: the full "=?ISO-8859-1?Q?" entry comes before the bare "=?" and
		// "?=" entries. Otherwise those shorter entries would remove only part of the marker and
		// leave "ISO-8859-1?Q" behind.
		for (int i = 0; i < rtf.length; i++) {
			salida = replaceAll(salida, rtf[i][0], rtf[i][1]);
		}
		return salida;
	}

    synchronized public String replaceAll(String texto, String bus, String destino) {
		return replaceAll(texto, bus, destino, true);
	}

    /**
     * Replaces every occurrence of bus with destino. With ignorarCaja it runs two passes, one for
     * the all-lower and one for the all-upper form of bus. Example: "aXbx" with bus "x" and
     * destino "-": the lower pass gives "aXb-" and the upper pass gives "a-b-".
     */
    synchronized public String replaceAll(String texto, String bus, String destino,
			boolean ignorarCaja) {
		int pos;
		int i;
		String s1, s2;
		String[] buscar = new String[2];
		if (ignorarCaja) {
			buscar[0] = bus.toLowerCase();
			buscar[1] = bus.toUpperCase();
		} else {
			buscar[0] = bus;
			buscar[1] = bus;
		}

		for (i = 0; i < buscar.length; i++) {
			String origen = buscar[i];
			// Each case pass searches on after the text it has just put in, so a destino that
			// contains the searched text is not replaced again; when both forms are the same one
			// pass is enough. With ignorarCaja only the all-lower and all-upper forms are
			// replaced, never mixed case.
			pos = texto.indexOf(origen);
			while (pos >= 0) {
				s1 = (pos > 0) ? texto.substring(0, pos) : "";
				s2 = texto.substring(pos + origen.length());
				texto = s1 + destino + s2;
				pos = texto.indexOf(origen, pos + destino.length());
			}
			if (buscar[1].equals(buscar[0])) break;
		}
		return texto;
	}

    /**
     * Tokenizes the file byte by byte: runs of printable characters form words and everything up
     * to space separates them. Each word is appended followed by a space, and each line end adds
     * "</a><br>". Quoted strings and the '=' and ';' tokens are not words, so they are dropped,
     * and text from '#' to the end of the line is skipped as a comment. Any exception ends reading
     * silently and returns what was built so far.
     */
    synchronized public String txtToString(String archivo) {
		StringBuffer valor = new StringBuffer();
		try {
			FileInputStream fileIn = new FileInputStream(archivo);
			StreamTokenizer in = new StreamTokenizer(fileIn);
			in.resetSyntax();
			in.wordChars(' ', (char) 255);
			in.ordinaryChar('=');
			in.ordinaryChar(';');
			in.whitespaceChars(0, ' ');
			in.quoteChar('"');
			in.commentChar('#');
			in.eolIsSignificant(true);
			// StreamTokenizer keeps returning TT_EOF at the end of the stream, so this loop ends
			// exactly once the input is used up.
			while (in.nextToken() != StreamTokenizer.TT_EOF) {
				if (in.ttype == StreamTokenizer.TT_EOL) {
					valor.append("</a><br>");
				}
				if (in.ttype == StreamTokenizer.TT_WORD) {
					valor.append(in.sval + ' ');
				}
			}
			fileIn.close();
		} catch (Exception e) {
		}
		return valor.toString();
	}

    synchronized public String txtToEnlaces(String archivo) {
		StringBuffer valor = new StringBuffer();
		String enlace = "";
		try {
			FileInputStream fileIn = new FileInputStream(archivo);
			StreamTokenizer in = new StreamTokenizer(fileIn);
			in.resetSyntax();
			in.wordChars(' ', (char) 255);
			in.ordinaryChar('=');
			in.ordinaryChar(';');
			in.whitespaceChars(0, ' ');
			in.quoteChar('"');
			in.commentChar('#');
			in.eolIsSignificant(true);
			while (in.nextToken() != StreamTokenizer.TT_EOF) {
				if (in.ttype == StreamTokenizer.TT_EOL) {
					valor.append("<br>");
				}
				if (in.ttype == StreamTokenizer.TT_WORD) {
					if (in.sval.startsWith("http://") || in.sval.startsWith("ftp://")
							|| in.sval.startsWith("www.")) {
						if (in.sval.startsWith("www.")) {
							enlace = "http://" + in.sval;
						} else {
							enlace = in.sval;
						}
						valor.append("<a href=\"" + enlace
								+ "\" target=\"blank\" >")
								.append(in.sval + "</a>   ");
					} else {
						// The inner loop consumes the line's EOL token itself, so a title line
						// ends with the span's own "<br>" rather than a second one. Words inside a
						// title are never turned into links.
						if (in.sval.startsWith("*")) {
							valor.append(
									"<span class=tituloenlace>")
									.append(in.sval.substring(1) + ' ');
							// Inside this loop, '=' and ';' tokens have no sval and are written as
							// the char itself.
							for (; (in.nextToken() != StreamTokenizer.TT_EOF)
									&& (in.ttype != StreamTokenizer.TT_EOL);) {
								valor.append((in.sval != null ? in.sval : String.valueOf((char) in.ttype)) + ' ');
							}
							valor.append("</span><br> ");
						} else {
							if (in.sval.startsWith("%")) {
								valor.append("<span class=subtituloenlace>")
										.append(in.sval.substring(1) + ' ');
								for (; (in.nextToken() != StreamTokenizer.TT_EOF)
										&& (in.ttype != StreamTokenizer.TT_EOL);) {
									valor.append((in.sval != null ? in.sval : String.valueOf((char) in.ttype)) + ' ');
								}
								valor.append("</span><br> ");
							} else {
								valor.append(in.sval + ' ');
							}
						}
					}
				} // de palabras
			} // de lectura del archivo tokenizado
			fileIn.close();
		} // de try
		catch (Exception e) {
		}
		return valor.toString();
	} // de txtToEnlaces

    /**
     * Returns the raw file text with every "<br>" and "<BR>" removed, because the case-folding
     * replaceAll matches only those two forms.
     */
    synchronized public String txtToStringEditSinEnter(String archivo) {
		String salida = "";
		salida = txtToStringEdit(archivo);
		salida = replaceAll(salida, "<br>", "");
		return salida;
	}

    /**
     * Reads the file one byte at a time and maps each byte to the char of the same value. Errors
     * print the file name and message and return the text read so far.
     */
    synchronized public String txtToStringEdit(String archivo) {
		String salida = "";
		try {
			RandomAccessFile arch = new RandomAccessFile(archivo, "r");
			int cc = arch.read();
			// read() returns -1 at end of file, but this test also stops at a zero byte, so a NUL
			// in the file ends the text early.
			while (cc > 0) {
				salida += (char) cc;
				cc = arch.read();
			}
			arch.close();
		}
		catch (Exception e) {
			System.out.println("*aca*" + archivo + "*" + e.getMessage());
		}
		return salida;
	}

    /**
     * writeChars writes each char as two bytes, high byte first, at the file's current position.
     * The caller opens and closes arch. Failures are ignored.
     */
    synchronized public void stringBufferToRandomAccessFile(StringBuffer strArchivo,
			RandomAccessFile arch) {
		try {
			arch.writeChars(strArchivo.toString());
		} catch (Exception e) {
		}
	}

    /**
     * Overwrites path from its first byte without truncating it, optionally turning each "\n" into
     * "<br>" first. Any "\r" is kept. Errors print a console message.
     */
    synchronized public void stringToTxt(String texto, String path,
			boolean insertar_br) {
		try {
			RandomAccessFile fileOut = new RandomAccessFile(path, "rw");
			if (insertar_br) {
				texto = replaceAll(texto, "\n", "<br>");
			}
			// Example: a 10-byte file and a 4-character text: 4 bytes are written, then the loop
			// runs for i from 4 to 10, which is 7 spaces, so the file grows to 11 bytes. A text
			// longer than the old file gets no padding.
			long largoArch = fileOut.length();
			long largoTexto = texto.length();
			fileOut.writeBytes(texto);
			// rellena con blancos el resto del contenido anterior
			for (long i = largoTexto; i <= largoArch; i++) {
				fileOut.writeBytes(" ");
			}
			fileOut.close();
		} catch (Exception ee) {
			System.out.println("Error stringToTxt");
		}
	}

    /**
     * Builds the same boxed menu as barraMenu, but with a fixed header colour. Each enlaces row
     * holds {href, label}.
     */
    synchronized public String xxbarraMenu(String titulo, String[][] enlaces) {
		String salida = "";
		salida += "<table width=\"150\" border=\"0\" cellspacing=\"0\" "
				+ "cellpadding=\"0\" bgcolor=\"#FFFFFF\" bordercolor=\"#000000\" >";
		salida += " <tr><td width=\"135\">";
		salida += "<table width=\"135\" border=\"1\" cellspacing=\"0\" "
				+ "cellpadding=\"2\" bgcolor=\"#FFFFFF\" bordercolor=\"#000000\" >";
		salida += " <tr><td width=\"100%\" height=\"2\" bgcolor=\"#000099\">";
		salida += "       <div align=\"center\">";
		salida += "        <p><span class=\"secciones\">" + titulo
				+ "</span></p>";
		salida += "       </div>";
		salida += "     </td>";
		salida += " </tr>";
		for (int i = 0; i < enlaces.length; i++) {
			if (enlaces[i][0].length() > 0) {
				salida += "   <td bgcolor=\"#FFFFFF\" "
						+ "onMouseOver=\"mOvr(this,'#CCCCCC');\" "
						+ "onMouseOut=\"mOut(this,'#FFFFFF');\" "
						+ "onClick=\"mClk(this);\" width=173 height=\"35\">";
				salida += "       <a href=\"" + enlaces[i][0]
						+ "\" class=\"colizq\">" + enlaces[i][1] + "</a>";
				salida += "   </td>";
			} else {
				salida += "   <td bgcolor=\"#FFFFFF\" width=173 height=\"35\">";
				salida += "       <font class=\"colizq\">" + enlaces[i][1]
						+ "</font>";
				salida += "   </td>";
			}
			salida += " </tr>";
		}
		salida += "   </table>";
		salida += " </td>";
		salida += " <td width=\"15\"><font color=\"#FFFFFF\">"
				+ " b l a n c o <font></td>";
		salida += " </tr>";
		salida += "</table>";
		return salida;
	}

    /**
     * Builds a two-column table: the left cell is a bordered box with titulo in a header of colour
     * colorFondo, followed by one row per entry of enlaces. An empty href gives a plain-text row
     * without mouse handlers. Labels, hrefs and the colour are inserted as given, so any markup in
     * them is kept. The handlers call mOvr, mOut and mClk, which the page has to supply.
     */
    synchronized public String barraMenu(String titulo, String[][] enlaces, String colorFondo) {
		String salida = "";
		salida += "<table width=\"150\" border=\"0\" cellspacing=\"0\" "
				+ "cellpadding=\"0\" bgcolor=\"#FFFFFF\" bordercolor=\"#000000\" >";
		salida += " <tr><td width=\"135\">";
		salida += "<table width=\"135\" border=\"1\" cellspacing=\"0\" "
				+ "cellpadding=\"2\" bgcolor=\"#FFFFFF\" bordercolor=\"#000000\" >";
		salida += " <tr><td width=\"100%\" height=\"2\" bgcolor=\""
				+ colorFondo + "\">";
		salida += "       <div align=\"center\">";
		salida += "        <p><span class=\"secciones\">" + titulo
				+ "</span></p>";
		salida += "        </div>";
		salida += "     </td>";
		salida += " </tr>";
		salida += " <tr>";
		// Each enlaces[i] needs at least two elements, and enlaces[i][0] must not be null because
		// its length is read.
		for (int i = 0; i < enlaces.length; i++) {
			if (enlaces[i][0].length() > 0) {
				salida += "   <td bgcolor=\"#FFFFFF\" "
						+ "onMouseOver=\"mOvr(this,'#CCCCCC');\" "
						+ "onMouseOut=\"mOut(this,'#FFFFFF');\" "
						+ "onClick=\"mClk(this);\" width=173 height=\"35\">";
				salida += "       <a href=\"" + enlaces[i][0]
						+ "\" class=\"colizq\">" + enlaces[i][1] + "</a>";
				salida += "   </td></tr>";
			} else {
				salida += "   <td bgcolor=\"#FFFFFF\" width=173 height=\"35\">";
				salida += "       <font class=\"colizq\">" + enlaces[i][1]
						+ "</font>";
				salida += "   </td></tr>";
			}
		}
		salida += "   </table>";
		salida += " </td>";
		salida += " <td width=\"15\"><font color=\"#FFFFFF\">"
				+ " b l a n c o <font></td>";
		salida += " </tr>";
		salida += "</table>";
		return salida;
	}

    /**
     * Returns a full-width one-cell table with titulo in upper case over a dotted-line background
     * image.
     */
    synchronized public String barraNavegacion(String volver, String titulo) {
		String salida = "";
		salida += "<TABLE width=\"100%\" height=\"32\" border=0 cellPadding=5 cellSpacing=0>";
		salida += "<TBODY>";
		salida += "       <TR>";
		salida += "          <TD height=\"31\" background=/ead/imagen/linea_puntos.gif class=titulo1><font size=2>"
				+ titulo.toUpperCase() + "</font></TD>";
		salida += "       </TR>";
		salida += "</TBODY>";
		salida += "</TABLE>";
		return salida;
	}

    /**
     * Same layout as barraNavegacion, showing the upper-cased titulo after a bold USUARIO label.
     */
    synchronized public String barraUsuario(String titulo) {
		String salida = "";
		salida += "<TABLE width=\"100%\" height=\"32\" border=0 cellPadding=5 cellSpacing=0>";
		salida += "<TBODY>";
		salida += "       <TR>";
		salida += "          <TD height=\"30\" background=/irc/imagenes/linea_puntos.gif class=barrausuario> &nbsp;&nbsp;<B>USUARIO</B>: "
				+ titulo.toUpperCase() + "</TD>";
		salida += "       </TR>";
		salida += "</TBODY>";
		salida += "</TABLE>";
		return salida;
	}

    /**
     * Besides building the title table, it writes the current time and titulo to standard error
     * with no line end.
     */
    synchronized public String xbarraNavegacion(String volver, String titulo) {
		System.err.print(fechaHora() + " - " + titulo + " - ");
		String salida = "";
		salida += "<table width=\"100%\" border=\"0\" cellspacing=\"2\" "
				+ "cellpadding=\"0\" >";
		salida += "  <tr>";
		salida += "    <td bgcolor=\"#FFFFFF\"  background=\"/ead/imagen/linea_puntos_superior.gif\" "
				+ "class=\"titulo1\">";
		salida += "    " + titulo.toUpperCase() + "</td>";
		if (volver.trim().length() > 0) {
		}
		salida += "  </tr>";
		salida += "  <tr>";
		salida += "    <td COLSPAN=3 bgcolor=\"#FFFFFF\" "
				+ "class=\"enlaces_especiales\" "
				+ " valign=\"middle\"  background=\"/ead/imagen/linea_puntos_superior.gif\" ";
		salida += "></td>";
		salida += "  </tr>";
		salida += "</table>";
		return salida;
	}

    /**
     * A nonblank volver adds a "Volver" link to it on the left and an "Inicio" link on the right.
     * The date from fechaHoy is always added at the bottom right. It also logs the time and titulo
     * to standard error.
     */
    synchronized public String barraNavegacionOld(String volver, String titulo) {
		System.err.print(fechaHora() + " - " + titulo + " - ");
		String salida = "";
		salida += "<table width=\"100%\" bgcolor=\"#FFFF80\">\n";
		salida += "<tr>\n";
		if (volver.trim().length() > 0) {
			salida += " <td VALIGN=TOP>\n";
			salida += " <img src=\"/ead/imagen/volver.gif\"><a href=\""
					+ volver + "\">Volver</a>\n";
			salida += " </td>\n";
		}
		salida += " <td><FONT SIZE=6><B>" + titulo + "</B></FONT></td>\n";
		if (volver.trim().length() > 0) {
			salida += "<td>\n";
			salida += "<div align=\"right\"><a href=\"/ead/ead.jsp\">Inicio</a>"
					+ " <img src=\"/ead/imagen/inicio.gif\"></div>\n";
			salida += "</td>\n";
		}
		salida += "</tr>\n";
		salida += "</table>\n";
		salida += "<FONT SIZE=2>";
		salida += "<div align=\"right\"><b>" + fechaHoy() + "</b></div>\n";
		salida += "</FONT>";
		return salida;
	}

    /**
     * Date.toLocaleString follows the default locale, so the cut yields the date only when that
     * locale's format starts with a ten-character date.
     */
    synchronized public String fechaHoy() {
		Date fecha = new Date();
		String fechaStr = fecha.toLocaleString();
		// El formato de la fecha es: dia/mes/anio hora:min:seg
		fechaStr = fechaStr.substring(0, 10);
		return fechaStr;
	}

    /**
     * With the dd/mm/aaaa hh:mm:ss layout, positions 10 to 15 are the separating space and
     * "hh:mm", so the result starts with a blank.
     */
    synchronized public String horaHoy() {
		Date fecha = new Date();
		String fechaStr = fecha.toLocaleString();
		// El formato de la fecha es: dia/mes/anio hora:min:seg
		fechaStr = fechaStr.substring(10, 16);
		return fechaStr;
	}

    /**
     * File.lastModified returns 0 for a missing file, so that case gives the epoch start in the
     * local time zone instead of failing.
     */
    synchronized public String fechaHoraArchivo(String archivo) {
		File fileIn = new File(archivo);
		return fechaToAAAAMMDDHHMMSS(new Date(fileIn.lastModified()));
	}

    /**
     * The layout depends on the default locale, as in fechaHoy.
     */
    synchronized public String fechaHora() {
		Date fecha = new Date();
		String fechaStr = fecha.toLocaleString();
		// El formato de la fecha es: dia/mes/anio hora:min:seg
		return fechaStr;
	}

    /**
     * The footer embeds the generation time from fechaHora.
     */
    synchronized public String pieReporte() {
		String salida = "<font size=\"2\"><div align=\"left\">"
				+ "http://www.portal.example/ciap - Reporte generado via Internet ("
				+ fechaHora() + ")</div></font>";
		return salida;
	}
    /*
     * Manejo de vector de enlaces
     */

    synchronized public void iniEnlace() {
		// Replaces any earlier list, so it must run once per page before the first addEnlace.
		veEnlaces = new Vector<String[]>();
	}

    synchronized public void addEnlace(String url, String descripcion) {
		// Entries are kept in insertion order, and duplicates are kept as well.
		String[] ele = { url, descripcion };
		veEnlaces.addElement(ele);
	}

    synchronized public String printEnlace2() {
		// Prints every link centered in brackets, with spaces in descriptions turned into
		// underscores, plus a final "Inicio" link when the list is not empty. With an empty list,
		// linea is still "" and nothing is added. Also writes " Termino" to standard error.
		System.err.println(" Termino");
		String salida = "";
		String linea = "";
		String descripcion = "";
		String url = "";
		salida = "<center>\n";
		salida += "<table width=\"80%\">\n";
		salida += "<tr><td>\n";
		salida += "<center>\n";
		for (int i = 0; i < veEnlaces.size(); i++) {
			String[] dato = veEnlaces.elementAt(i);
			url = dato[0];
			descripcion = dato[1];
			descripcion = descripcion.replace(' ', '_');
			linea = "[<a href=\"" + url + "\">" + descripcion + "</a>]\n";
			salida += linea;
		}
		if (veEnlaces.size() != 0) {
			linea = "[<a href=\"/ead/ead.jsp\">Inicio</a>]\n";
		}
		salida += linea;
		salida += "</center>\n";
		salida += "</td></tr>\n";
		salida += "</table>\n";
		salida += "</center>\n";
		return salida;
	}

    synchronized public String printEnlace() {
		// An empty list gives "" with no table at all. Otherwise the links form one line, each
		// followed by " | " after a leading " | ", so two entries read "| a | b |".
		if (veEnlaces.size() == 0) {
			return "";
		}
		String salida = "";
		String linea = "";
		String descripcion = "";
		String url = "";
		salida += "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">";
		salida += "  <tr>";
		salida += "    <td class=\"pie\">";
		salida += "      <p class=\"pie\">";
		salida += " | ";
		for (int i = 0; i < veEnlaces.size(); i++) {
			String[] dato = veEnlaces.elementAt(i);
			url = dato[0];
			descripcion = dato[1];
			descripcion = descripcion.replace(' ', '_');
			linea = "<a href=\"" + url + "\">" + descripcion + "</a>" + " | ";
			salida += linea;
		}
		salida += "      </p>";
		salida += "    </td>";
		salida += "  </tr>";
		salida += "</table>";
		return salida;
	}

    /**
     * The Date constructor rolls overflowing fields into the next month or year, so reading the
     * fields back detects impossible dates. For example, day 31 of month 2 becomes a day in March,
     * getMonth no longer matches, and the result is false. Day 0 fails the same way. Years up to
     * 1900 and any text that parseInt rejects, including text with spaces, also give false.
     */
    synchronized public boolean fechaValida(String dia, String mes, String anio) {
		boolean ok = false;
		try {
			int diai = Integer.parseInt(dia);
			int mesi = Integer.parseInt(mes) - 1;
			int anioi = Integer.parseInt(anio) - 1900;
			Date fecha = new Date(anioi, mesi, diai);
			if ((anioi > 0) && (diai == fecha.getDate())
					&& (mesi == fecha.getMonth()) && (anioi == fecha.getYear())) {
				ok = true;
			}
		} catch (Exception e) {
			ok = false;
		}
		return ok;
	}

    synchronized public String fechaToAAAAMMDD(String dia, String mes, String anio) {
		String salida = "";
		try {
			if (fechaValida(dia, mes, anio)) {
				// Prefixing zeros and keeping the last two or four characters pads the fields: day
				// "5" becomes "05" and month "3" becomes "03".
				dia = ("00" + dia.trim());
				dia = dia.substring(dia.length() - 2, dia.length());
				mes = ("00" + mes.trim());
				mes = mes.substring(mes.length() - 2, mes.length());
				anio = ("0000" + anio.trim());
				anio = anio.substring(anio.length() - 4, anio.length());
				salida = anio + '-' + mes + '-' + dia;
			} else {
				salida = "####-##-##";
			}
		} catch (Exception e) {
			salida = "$$$$-$$-$$";
		}
		return salida;
	}

    /**
     * Formats as "aaaa-mm-dd hh:mm:ss" in local time, padding each field by the same
     * prefix-and-cut method, so hour 7 becomes "007" and then "07". A null date throws inside the
     * try and returns the "#" pattern.
     */
    synchronized public String fechaToAAAAMMDDHHMMSS(Date hoy) {
		String salida = "";
		try {
			String dia = ("00" + hoy.getDate()).trim();
			dia = dia.substring(dia.length() - 2, dia.length());
			String mes = ("00" + (hoy.getMonth() + 1)).trim();
			mes = mes.substring(mes.length() - 2, mes.length());
			String anio = ("0000" + (hoy.getYear() + 1900)).trim();
			anio = anio.substring(anio.length() - 4, anio.length());
			String hora = ("00" + hoy.getHours()).trim();
			hora = hora.substring(hora.length() - 2, hora.length());
			String minuto = ("00" + hoy.getMinutes()).trim();
			minuto = minuto.substring(minuto.length() - 2, minuto.length());
			String segundos = ("00" + hoy.getSeconds()).trim();
			segundos = segundos.substring(segundos.length() - 2,
					segundos.length());
			salida = anio + '-' + mes + '-' + dia + " " + hora + ':' + minuto
					+ ':' + segundos;
		} catch (Exception e) {
			salida = "####-##-## ##:##:##";
		}
		return salida;
	}

    /**
     * Date.parse accepts only the legacy date text formats and throws IllegalArgumentException for
     * anything else. This method does not catch it.
     */
    synchronized public String fechaToAAAAMMDDHHMMSS(String sdia) {
		long ldia = Date.parse(sdia);
		return fechaToAAAAMMDDHHMMSS(ldia);
	}

    synchronized public String fechaToAAAAMMDDHHMMSS(long ldia) {
		Date hoy = new Date(ldia);
		return fechaToAAAAMMDDHHMMSS(hoy);
	}

    synchronized public String fechaToAAAAMMDDHHMMSS() {
		Date hoy = new Date();
		return fechaToAAAAMMDDHHMMSS(hoy);
	}

    /**
     * The result keeps the space between date and time, for example "aaaa-mm-dd hh-mm-ss".
     */
    synchronized public String fechaArchivo() {
		String salida = "";
		salida = fechaToAAAAMMDDHHMMSS();
		salida = salida.replace(':', '-'); // el : no es permitido para nombre
											// de archivo
		return salida;
	}

    /**
     * Builds three select elements named nameDia, nameMes and nameAnio with two-digit values: days
     * 1 to 31 whatever the month, months 1 to 12, and years from 2000 up to the later of anioDef
     * and the current year. The matching default in each list is preselected. The option tags are
     * left unclosed.
     */
    synchronized public String selectFecha(String nameDia, String nameMes,
			String nameAnio, String diaDef, String mesDef,
			String anioDef) {
		int dd = 0;
		int md = 0;
		int ad = 0;
		try {
			dd = Integer.parseInt(diaDef.trim());
			md = Integer.parseInt(mesDef.trim());
			ad = Integer.parseInt(anioDef.trim());
		} catch (Exception ex) {
			dd = 1;
			md = 1;
			ad = 1901;
		}
		String opcion = "";
		String salida = "";
		salida += "<select name=\"" + nameDia + "\" class=Estilo63N>";
		for (int i = 1; i <= 31; i++) {
			opcion = "<option value=";
			if (i == dd) {
				opcion = "<option selected value=";
			}
			if (i < 10) {
				salida += opcion + "0" + i + ">0" + i + "\n";
			} else {
				salida += opcion + i + ">" + i + "\n";
			}
		}
		salida += "</select>";
		// select mes
		salida += "<select name=\"" + nameMes + "\" class=Estilo63N>";
		for (int i = 1; i <= 12; i++) {
			opcion = "<option value=";
			if (i == md) {
				opcion = "<option selected value=";
			}
			if (i < 10) {
				salida += opcion + "0" + i + ">0" + i + "\n";
			} else {
				salida += opcion + i + ">" + i + "\n";
			}
		}
		salida += "</select>";
		// select año
		salida += "<select name=\"" + nameAnio + "\" class=Estilo63N>";
		for (int i = 2000; i <= Math.max(ad, new Date().getYear() + 1900); i++) {
			opcion = "<option value=";
			if (i == ad) {
				opcion = "<option selected value=";
			}
			if (i < 10) {
				salida += opcion + "0" + i + ">0" + i + "\n";
			} else {
				salida += opcion + i + ">" + i + "\n";
			}
		}
		salida += "</select>";

		return salida;
	}

    /**
     * Each field gets a trailing space, which selectFecha trims before parsing. A null date
     * returns an error text instead of the lists.
     */
    synchronized public String selectFecha2(String nameDia, String nameMes,
			String nameAnio, Date fechaSelect) {
		String salida = "";
		try {
			String diaS = fechaSelect.getDate() + " ";
			String mesS = (fechaSelect.getMonth() + 1) + " ";
			String anioS = (fechaSelect.getYear() + 1900) + " ";
			salida = selectFecha(nameDia, nameMes, nameAnio, diaS, mesS, anioS);
		} catch (Exception e) {
			salida = "... error de fecha !!!";
		}
		return salida;
	}

    /**
     * Drops every occurrence of ccOld, so the result may be shorter than str.
     */
    synchronized public String xacastringToBorra(String str, char ccOld) {
		String salida = "";
		char arr[] = str.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			char cc = arr[i];
			if (cc != ccOld) {
				salida += cc;
			}
		}
		return salida;
	}

    /**
     * Works in a single pass over the original characters, so text inserted from nuevo is never
     * replaced again.
     */
    synchronized public String stringRemplace(String str, char ccOld, String nuevo) {
		String salida = "";
		char arr[] = str.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			char cc = arr[i];
			if (cc != ccOld) {
				salida += cc;
			} else {
				salida += nuevo;
			}
		}
		return salida;
	}

    /**
     * Returns a new buffer; str itself is left unchanged.
     */
    synchronized public StringBuffer stringBufferRemplace(StringBuffer str, char ccOld,
			String nuevo) {
		String salida = stringRemplace(str.toString(), ccOld, nuevo);
		return new StringBuffer(salida);
	}

    /**
     * '&' must be escaped first: "a<b" gives "a&lt;b", whereas escaping '&' last would turn it
     * into "a&amp;lt;b". Line ends become "<br>", and '\r' is kept.
     */
    synchronized public StringBuffer toHtml(StringBuffer strB) {
		StringBuffer salida = strB;
		salida = stringBufferRemplace(salida, '&', "&amp;");
		salida = stringBufferRemplace(salida, '<', "&lt;");
		salida = stringBufferRemplace(salida, '>', "&gt;");
		salida = stringBufferRemplace(salida, '\"', "&quot;");
		salida = stringBufferRemplace(salida, '\n', "<br>");
		return salida;
	}

    /**
     * Same escaping as the StringBuffer version. None of these targets has a case, so each
     * replaceAll call runs a single pass.
     */
    synchronized public String toHtml(String str) {
		String salida = str;
		salida = replaceAll(salida, "&", "&amp;");
		salida = replaceAll(salida, "<", "&lt;");
		salida = replaceAll(salida, ">", "&gt;");
		salida = replaceAll(salida, "\"", "&quot;");
		salida = replaceAll(salida, "\n", "<br>");
		return salida;
	}

    /**
     * The lower-case vowels must be replaced first. The later calls for capital vowels fold case
     * and also search the lower-case letter, so if they ran first, "á" would become "&Aacute;".
     * Only the ten vowels are converted.
     */
    synchronized public String AcentosHtml(String str) {
		String salida = str;
		salida = replaceAll(salida, "á", "&aacute;", false);
		salida = replaceAll(salida, "é", "&eacute;", false);
		salida = replaceAll(salida, "í", "&iacute;", false);
		salida = replaceAll(salida, "ó", "&oacute;", false);
		salida = replaceAll(salida, "ú", "&uacute;", false);
		salida = replaceAll(salida, "Á", "&Aacute;");
		salida = replaceAll(salida, "É", "&Eacute;");
		salida = replaceAll(salida, "Í", "&Iacute;");
		salida = replaceAll(salida, "Ó", "&Oacute;");
		salida = replaceAll(salida, "Ú", "&Uacute;");
		return salida;
	}

    /**
     * Swaps each named entity for the numeric reference paired with it. Case folding means
     * "&AACUTE;" is matched as well.
     */
    synchronized public String AcentosJavaS(String str) {
		String salida = str;
		salida = replaceAll(salida, "&aacute;", "&#250;");
		salida = replaceAll(salida, "&eacute;", "&#258;");
		salida = replaceAll(salida, "&iacute;", "&#262;");
		salida = replaceAll(salida, "&oacute;", "&#268;");
		salida = replaceAll(salida, "&uacute;", "&#275;");
		salida = replaceAll(salida, "&ntilde;", "&#266;");
		return salida;
	}

    /**
     * Because the replacement folds case, each capital vowel and "Ñ" get the same numeric
     * reference as the lower-case letter.
     */
    synchronized public String AcentosJavaS1(String str) {
		String salida = str;
		salida = replaceAll(salida, "á", "&#250;");
		salida = replaceAll(salida, "é", "&#258;");
		salida = replaceAll(salida, "í", "&#262;");
		salida = replaceAll(salida, "ó", "&#268;");
		salida = replaceAll(salida, "ú", "&#275;");
		salida = replaceAll(salida, "ñ", "&#266;");
		return salida;
	}

    synchronized public String JavaSAcentos(String str) {
		String salida = str;
		salida = replaceAll(salida, "Ã¡", "á");
		salida = replaceAll(salida, "Ã©", "é");
		salida = replaceAll(salida, "Ã\u00ad", "í");
		salida = replaceAll(salida, "Ã³", "ó");
		salida = replaceAll(salida, "Ãº", "ú");
		salida = replaceAll(salida, "Ã±", "ñ");
		return salida;
	}

    /**
     * Reverses the pairs of AcentosJavaS1, always giving lower-case letters, so capitals encoded
     * there come back lower case.
     */
    synchronized public String JavaSAcentos1(String str) {
		String salida = str;
		salida = replaceAll(salida, "&#250;", "á");
		salida = replaceAll(salida, "&#258;", "é");
		salida = replaceAll(salida, "&#262;", "í");
		salida = replaceAll(salida, "&#268;", "ó");
		salida = replaceAll(salida, "&#275;", "ú");
		salida = replaceAll(salida, "&#266;", "ñ");
		return salida;
	}

    synchronized public boolean emailOk(String email) {
		boolean ok = true;
		String str = new String();
		str = email.trim(); // saco los blancos iniciales y los finales
		int cuentaArroba = 0;
		char[] arr = str.toCharArray();
		for (int i = 0; i < arr.length; i++) {
			char cc = arr[i];
			if (cc == '@') {
				cuentaArroba++;
			}
		}
		if (cuentaArroba != 1) {
			ok = false;
		}
		return ok;
	}

    synchronized public String selectOption(String valor, String[] arrValor,
    		String[] arrOpcion, String nombreSelect, String modificar) {
    	// Same list without a class attribute.
    	return selectOptionClass(valor,arrValor,arrOpcion,nombreSelect,modificar,"");
    }

    /**
     * clase and modificar are inserted into the select tag as given, for example a class attribute
     * and an onChange handler. arrOpcion must be at least as long as arrValor. Every option whose
     * value equals valor is marked selected, and a null valor throws.
     */
    synchronized public String selectOptionClass(String valor, String[] arrValor,
			String[] arrOpcion, String nombreSelect, String modificar, String clase) {
		String opcion = "";
		String salida = "";
		salida += "<select " + clase + " type=\"text\" name=\"" + nombreSelect
				+ "\" size=\"1\" " + modificar + " >";
		for (int i = 0; i < arrValor.length; i++) {
			opcion = "<option value=\"" + arrValor[i] + "\">";
			if (0 == valor.compareTo(arrValor[i])) {
				opcion = "<option selected  value=\"" + arrValor[i] + "\">";
			}
			salida += opcion + arrOpcion[i] + "\n";
		}
		salida += "</select>";
		return salida;
	}

    /**
     * Returns the colour at the last index whose value equals valor, or arrColor[0] when none
     * does. arrColor must be non-empty and at least as long as arrValor.
     */
    synchronized public String selectColor(String valor, String[] arrValor,
			String[] arrColor) {
		String color = arrColor[0];
		for (int i = 0; i < arrValor.length; i++) {
			if (0 == valor.compareTo(arrValor[i])) {
				color = arrColor[i];
			}
		}
		return color;
	}

    /**
     * Only the lower-case accented vowels and "ñ" are turned into plain letters; capital accented
     * letters pass through unchanged.
     */
    synchronized public String filtraLogin(String str) {
		String salida = "";
		int i;
		char[] arrCC = str.toCharArray();
		for (i = 0; i < arrCC.length; i++) {
			char cc = arrCC[i];
			if (cc == 'á') {
				cc = 'a';
			} else {
				if (cc == 'é') {
					cc = 'e';
				} else {
					if (cc == 'í') {
						cc = 'i';
					} else {
						if (cc == 'ó') {
							cc = 'o';
						} else {
							if (cc == 'ú') {
								cc = 'u';
							} else {
								if (cc == 'ñ') {
									cc = 'n';
								}
							}
						}
					}
				}
			}
			salida += cc;
		}
		return salida;
	}

    synchronized public String chatToHtml(String str, boolean todo) {
		/*
		 * Esta funcion devuelve un string con formato html a partir del string
		 * recibido. Se usa para los datos del chat
		 */
		/*
		 * Parametros: String datos a formatear boolean Indica si todos deben
		 * ser procesados para HTML o nada más los mansajes que no contienen
		 * "[" Se uso false por primera vez para todos los mensajes de la
		 * izquierda, y true para poder mostrar mensajes para todos o privados
		 */
		String salida = "";
		int indCorchete = (str.indexOf("["));
		int indDosPuntos = (str.indexOf(">"));
		if (indCorchete == -1) {
			indCorchete = str.length();
		}
		if (indDosPuntos == -1) {
			indDosPuntos = str.length();
		}
		if ((indCorchete > indDosPuntos) && (todo == false)) {
			salida = "<li><b>" + toHtml(str.substring(0, indDosPuntos));
			salida += ":";
			salida += "</b>&nbsp;&nbsp;"
					+ toHtml(str.substring(indDosPuntos + 1));
			salida += "<br>";
		} else {
			salida = "<b>" + toHtml(str) + "</b><br>";
		}
		return salida;
	}

    /**
     * Emits JSP source rather than plain HTML. The first element of ve becomes a white header row,
     * and each later element becomes a row whose colour comes from colorLinea. The page must
     * provide colorFondo and colorLinea. Each element must be a String[], or the cast throws. An
     * empty vector gives "".
     */
    public String vectorToTablaHTMLconJSP(Vector<?> ve){
    	int campos=0;
    	int cant=0;
		String salida="";
		Enumeration<?> en=ve.elements();
		if (en.hasMoreElements()){
			salida += "  <Table border=\"0\">" + '\r' + '\n';
			String[] linea = (String[]) en.nextElement();
			campos = linea.length;
			salida += "    <tr bgcolor=<%=colorFondo%>  class=\"normal\">"+'\r'+'\n';
			for (int i = 0; i < campos; i++) {
				salida += "     <td><font color=\"#FFFFFF\"><b>&nbsp;" + linea[i]+ "</b></font></td>"+'\r'+'\n';
			}
			salida += "    </tr>" + '\r' + '\n';
			
			while (en.hasMoreElements()) {	
				linea = (String[]) en.nextElement();
				campos = linea.length;
				// cant counts data rows from 0, so the first data row passes 0 to colorLinea.
				salida+= "  <tr class=\"normal\" bgcolor=<%=colorLinea("+(cant++)+",1)%>>" + '\r' + '\n';

				for (int i = 0; i < campos; i++) {
					salida += "     <td>" + linea[i] + "</td>" + '\r' + '\n';
				}
				salida += "    </tr>" + '\r' + '\n';
		       }
		    salida += "  </Table>" + '\r' + '\n';
			return salida;
		}
        return salida;
    }

    /**
     * Returns the next month as two digits and its year: month "8" gives "09" with the same year
     * text, and "12" gives "01" with the year plus one. Months above 12 give null, and month 0
     * gives "01".
     */
    public String[] ProximoPeriodo(String mes,String anio){
    	String[] per=new String[2];
    	int m=Integer.parseInt(mes);
    	int a=Integer.parseInt(anio);
    		if(m<12){
    			if(m<=8){per[0]="0"+String.valueOf(m+1);}
    			else{per[0]=String.valueOf(m+1);}
    			per[1]=anio;
    		}
    		else{
    			if(m==12){
    				per[0]="01";
    				per[1]=String.valueOf(a+1);
    			}else{if(m>12){return null;}}
    		}
    		

    	return per;
    }
    
    /**
     * Month "1" gives "12" and the previous year, and "10" gives "09". For months 0 or below,
     * neither branch sets a value, so the array comes back holding two nulls.
     */
    public String[] AnteriorPeriodo(String mes,String anio){
    	String[] per=new String[2];
    	int m=Integer.parseInt(mes);
    	int a=Integer.parseInt(anio);
    	if (m==1){
    		per[0]="12";
    		per[1]=String.valueOf(a-1);
    	}
    	else{
    		if((m-1>0)&&(m-1<12)){
    			if(m-1<=9){per[0]="0"+String.valueOf(m-1);}
    			else{per[0]=String.valueOf(m-1);}
    			per[1]=anio;
    		}
    		else{if(m>12){return null;}}
    	}
    			
    	return per;
    }
    
    /**
     * Subtracts CantDias days from the date and returns "dd/mm/aaaa". It first measures how far
     * the target lies before the end of the current month, then steps back one month at a time
     * while that distance covers a whole month, and finally counts back from the end of the month
     * reached.
     */
    public String AnteriorFecha(String dia, String mes, String anio,String CantDias){
    	Varios v = new Varios();
    	int dias = Integer.parseInt(CantDias);
    	int res = 0;
    	int ds = 0;
    	int d = Integer.parseInt(dia);
    	int m = Integer.parseInt(mes);
    	int a = Integer.parseInt(anio);
    	String di;
  
    	if (v.fechaValida(dia, mes, anio)){

    		if(m==1||m==3||m==5||m==7||m==8||m==10||m==12){
    			d-=31;

    		}
    		else{if(m==4||m==6||m==9||m==11){d-=30;}
    			else{
    				if(m==2){d-=Year.isLeap(a)?29:28;}
    			}
    		}
    	
    		// Example: 31/03 minus 31 days gives d = 0 and ds = 31, so res = 1. The first pass
    		// removes March's 31 days, leaving ds 0 in February, which is printed as 28/02 in a
    		// common year.
    		ds=Math.abs(d-dias);
    		if(m==1||m==3||m==5||m==7||m==8||m==10||m==12){
    			res=ds/31;
    		}
    		else{if(m==4||m==6||m==9||m==11){res=ds/30;}
    			else{
    				if(m==2){res=ds/28;}
    			}
    		}

    		// The loop runs res + 1 times, and each pass steps back at most one month. Going back
    		// from January moves to December of the previous year.
    		while(res>=0){

    			if(m==1||m==3||m==5||m==7||m==8||m==10||m==12){
    				if(ds>=31){ds-=31;if((m-1)==0){m=12;a=a-1;}else{m--;}}

    			}
    			else{if(m==4||m==6||m==9||m==11){if(ds>=30){ds-=30;if((m-1)==0){m=12;a=a-1;}else{m--;}}}
    				else{
    					if(m==2){int feb=Year.isLeap(a)?29:28;if(ds>=feb){ds-=feb;if((m-1)==0){m=12;a=a-1;}else{m--;}}}
    				}
    			}
        	res--;
    		}

    	}
    	
    	// A ds under the month length counts back from the month end; ds 5 in February gives 28-5
    	// = 23, so 10/03 minus 15 days comes out as 23/02 (24/02 in a leap year, where February
    	// counts 29 days).
    	if ((m==4||m==6||m==9||m==11)){
    		if(ds>=30){d=ds;}
    		else{d=30-ds;}
    	}
    	else{
    		if ((m==1||m==3||m==5||m==7||m==8||m==10||m==12)){
    			if(ds>=31){d=ds;}
    			else{d=31-ds;}
    		}
    		else{
    			int feb=Year.isLeap(a)?29:28;
    			if(m==2&&ds<feb){d=feb-ds;}
    			else{d=ds;}
    		}
    		
    	}
    	
    	di= Integer.toString(d);
    	String ms=Integer.toString(m);
    	if(m<10){ms="0"+Integer.toString(m);}
    	if(d<10){di="0"+Integer.toString(d);}
    	return di+"/"+ms+"/"+Integer.toString(a);
    }
    
    /**
     * Adds CantDias days by starting from the target day counted from the start of the current
     * month and removing whole month lengths while it overflows. Validity is checked with a new
     * Varios instance.
     */
    public String ProximaFecha(String dia, String mes, String anio,String CantDias){
    	Varios v = new Varios();
    	int dias = Integer.parseInt(CantDias);
    	int res = 0;
    	int ds = 0;
    	int d = Integer.parseInt(dia);
    	int m = Integer.parseInt(mes);
    	int a = Integer.parseInt(anio);
    	String di;
    	// ds starts as the target day counted from the start of the current month; for example
    	// 25/01 plus 10 gives ds 35, one pass takes away 31 and leaves 04/02. February counts 29
    	// days in a leap year.
    	ds=d+dias;
    	if (v.fechaValida(dia, mes, anio)){
    		
    		if(m==1||m==3||m==5||m==7||m==8||m==10||m==12){
    			res=(d+dias)/31;
    		}
    		else{if(m==4||m==6||m==9||m==11){res=(d+dias)/30;}
    			else{
    				if(m==2){res=(d+dias)/28;}
    			}
    		}

    			// The strict > keeps a day equal to the month length in that month: 21/01 plus 10
    			// gives 31/01. Leaving December moves to January of the next year, so 25/12 plus
    			// 10 gives 04/01 of the following year.
    			while(res+1>0){
    			if(m==1||m==3||m==5||m==7||m==8||m==10||m==12){
    				if(ds>31){ds-=31;if((m+1)>12){m=1;a=a+1;}else{m++;}}
    			}
    			else{if(m==4||m==6||m==9||m==11){if(ds>30){ds-=30;if((m+1)>12){m=1;a=a+1;}else{m++;}}}
    				else{
    					if(m==2){int feb=Year.isLeap(a)?29:28;if(ds>feb){ds-=feb;if((m+1)>12){m=1;a=a+1;}else{m++;}}}
    				}
    			}
        	res--;
    		}
   	
    	}
    	d=ds;
    	
    	di= Integer.toString(d);
    	String ms=Integer.toString(m);
    	
    	if(m<10){ms="0"+Integer.toString(m);}
    	if(d<10){di="0"+Integer.toString(d);}
    	return di+"/"+ms+"/"+Integer.toString(a);
    	}
    
    
    
    public int DiferenciaFechas(String fec1,String fec2){
    	int dif=0;
    		String dia1=fec1.substring(0,2);
    		String mes1=fec1.substring(3,5);
    		String anio1=fec1.substring(6,10);
    		
    		String dia2=fec2.substring(0,2);
    		String mes2=fec2.substring(3,5);
    		String anio2=fec2.substring(6,10);
    	
    		int d1=Integer.parseInt(dia1);
    		int m1=Integer.parseInt(mes1);
    		int a1=Integer.parseInt(anio1);
    		
    		int d2=Integer.parseInt(dia2);
    		int m2=Integer.parseInt(mes2);
    		int a2=Integer.parseInt(anio2);
    		
    		// Counts days from fec2 up to fec1 by moving fec2 forward; when fec1 is in an earlier
    		// year, or in an earlier month of the same year, the result is 0. Both dates must be in
    		// dd/mm/aaaa form, because the fields are cut at fixed positions.
    		if(a1>a2||(a1==a2&&m1>=m2)){
    		// Within the same year, each month of fec2 before fec1's month adds its length, then
    		// the day difference is added. For example, 25/01 to 04/02 adds 31 and then 4 - 25 =
    		// -21, giving 10. Within one month the result is d1 - d2, negative when fec1 has the
    		// earlier day.
    		while((d1!=d2)||(m1!=m2)||(a1!=a2)){
    		if(a1==a2){	
    			if(m1==m2){
    				dif+=(d1-d2);
    				d1=d2;
    		
    			}
    			else{
    				if(m2==1||m2==3||m2==5||m2==7||m2==8||m2==10||m2==12){
    					dif+=31;
    					m2++;    
    				}
    				else{if(m2==4||m2==6||m2==9||m2==11){dif+=30;m2++;}
    					else{
    							// m2 starts at or below m1 here, so it reaches m1 before
    							// passing 12.
    							if(m2==2){
    								dif+=Year.isLeap(a2)?29:28;
    								m2++;
    							}
    					
    					}
    				}	
    			}
    
    		}
    		else{
    			if(a1>a2){
    				if(m1==m2){
    					if(d1>=d2){
   
    						// A whole year counts 366 days when it covers a 29 February.
    						dif+=(Year.isLeap(m2>2?a2+1:a2)?366:365)+(d1-d2);
    						// Overwriting d1 with d2 makes the day difference count only once.
    						// Later years, if any, then add whole years.
    						d1=d2;
    						a2++;
    					
    					}
    					else{
    						if(d1<d2){
    							dif+=(Year.isLeap(m2>2?a2+1:a2)?366:365)-(d2-d1);
    							d1=d2;
    							a2++;

    						}
    					
						}
    				}
    				else{ //si los meses son diferentes  			
    					// With fec1's month earlier in the year, fec2 walks forward through
    					// December into the next year. Example: 10/11 to 05/01 of the next year
    					// adds 30 and 31, then 5 - 10, giving 56.
    					if(m1<m2){
    						if(m2==1||m2==3||m2==5||m2==7||m2==8||m2==10||m2==12){
    	    					dif+=31;  				
    	    				}
    	    				else{if(m2==4||m2==6||m2==9||m2==11){dif+=30;}
    	    					else{if(m2==2){dif+=Year.isLeap(a2)?29:28;}}
    	    				}
    						if(m2==12){m2=1;a2++;}else{m2++;}
    					}
    					else{
    						if(m2==1||m2==3||m2==5||m2==7||m2==8||m2==10||m2==12){
    	    					dif+=31;;  				
    	    				}
    	    				else{if(m2==4||m2==6||m2==9||m2==11){dif+=30;}
    	    					else{if(m2==2){dif+=Year.isLeap(a2)?29:28;}}
    	    				}
    						m2++;
    					}
    				}
    			}
    		}
    		}
    		return dif;
    		}
    		else{
    			return dif;
    		}
    }
    
    /**
     * True when parseInt accepts the whole text: an optional sign and digits within the int range.
     * Null, "", " 5" and "1.0" all give false.
     */
    public  boolean NumeroValido(String num) {
        boolean ok = false;
        try {
            Integer.parseInt(num);
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }
    
    
    /**
     * Float.parseFloat also accepts surrounding whitespace, exponents, a trailing f or d, "NaN"
     * and "Infinity". A null argument throws inside the try and gives false.
     */
    public  boolean NumeroRealValido(String num) {
        boolean ok = false;
        try {
            Float.parseFloat(num);
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }
    
    /**
     * Only the ' ' character is removed; tabs and other whitespace stay.
     */
    public String EliminarBlancos(String s){
    	char[] arr=s.toCharArray();
    	String salida="";
    	for(int i=0;i<arr.length;i++){
    		if(arr[i]==' '){}
    		else{salida+=arr[i];}
    	}
    	return salida;
    
    }
    
    /**
     * Skips the leading ' ' characters and copies the rest, so a string made only of blanks gives
     * "".
     */
    public String EliminarBlancosIniciales(String s){
    	char[] arr=s.toCharArray();
    	String salida="";
    	int i=0;
    	if(arr.length>0){
	    	while((i<arr.length)&&(arr[i]==' ')){i++;}
	    	while(i<arr.length){salida+=arr[i];i++;}
	    	return salida;
    	}
    	else{return salida;}
    }
    
    public String EliminarBlancosFinales(String s){
    	char[] arr=s.toCharArray();
    	String salida=s;
    	int i=arr.length-1;
    	int longS;
    	if(arr.length>0){
	    	// A string of blanks comes out empty.
	    	while((i>=0)&&(arr[i]==' ')){
	    		// Each step cuts one trailing character; only ' ' counts as blank.
	    		longS=salida.length();
	    		salida=salida.substring(0,(longS-1));
	    		i--;
	    		}
	    	return salida;
    	}
    	else{return salida;}
    }


    
    /**
     * Every entry but the last is wrapped in "<ul>…</ul>", and the last is followed by "<br>":
     * {"a","b"} gives "<ul>a</ul>b<br>". A null or empty array gives "".
     */
    synchronized public String ListarErrores(String[] listado) {
    	String salida="";
    	if(listado!=null){
    		if(listado.length>0){
    			if(listado.length!=1){
    				for(int i=0;i<listado.length-1;i++){salida+="<ul>"+listado[i]+"</ul>";}
    				salida+=listado[listado.length-1]+"<br>";
    			}
    			else{salida+=listado[0]+"<br>";}
    		}
    	}
    	return  salida;
    }

    
    public static String BuscarMateriales(String raiz,String rutaDisco,String rutaBusqueda,String filter){
    	String resultado="";

    	return  resultado;
    }
    
    public static String BuscarMaterialesDir(String raiz,String rutaDisco,String rutaBusqueda,String rutaDir,String filter){
    	String resultado="";

    	return  resultado;
    }
    
    public StringBuffer readFile(String filename) {
    	StringBuffer sb = new StringBuffer();
    	try {
    		// Create a File object using filename
    		File file = new File(filename);
    		String line = null;
    		// Create the reader. Note that a FileNotFoundException may be thrown.
    		BufferedReader br = new BufferedReader(new FileReader(file));
    		// Read each line from the file and append it to the StringBuffer.
    		while ((line = br.readLine()) != null) {
    			// readLine strips the line ends and none are added back, so the lines run together
    			// in the buffer.
    			sb.append(line);
    		}
    		br.close();
    		// The readFile() method here never returns null. If the file
    		// does not exist or is empty, we'll return an empty StringBuffer.
    		return sb;
    	} catch (FileNotFoundException fnfe) {
    		System.out.println("No ha sido posible encontrar el archivo " + filename);
    	} catch (IOException ioe) {
    		System.out.println("Se ha producido un error durante la lectura del archivo " + filename);
    	}
    	return sb;
    	}
    
    /**
	 * Metodo que devuelve el numero de categoria de una categoria pasada como parametro
	 * */
	public int RetornarCategoria(String cat){
		// Matching is exact and case-sensitive, accents included, so "padrillos" or a label with
		// extra spaces gives 0. The labels are all different, so at most one assignment takes
		// effect.
		int indice=0;

		if (cat.equals ("Hemb gestación")) indice=1;
		if (cat.equals ("Hemb lactancia")) indice=2;
		if (cat.equals ("Hemb seca")) indice=3;
		if (cat.equals ("Hemb descarte")) indice=4;
		if (cat.equals ("Hemb chanchillas")) indice=5;
		if (cat.equals ("Padrillos")) indice=6;
		if (cat.equals ("Lech parideras")) indice=7;
		if (cat.equals ("Posdestete")) indice=8;
		if (cat.equals ("Recría 1")) indice=9;
		if (cat.equals ("Recría 2")) indice=10;
		if (cat.equals ("Terminación 1")) indice=11;
		if (cat.equals ("Terminación 2")) indice=12;
		return indice;
	}

}
