package ciap.Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro del dialogo de archivos: muestra las carpetas y los archivos que terminan en alguna de
 * las extensiones dadas.
 */
public class ExtensionFileFilter extends FileFilter {
    private String descripcion;
    private String[] extensiones;

    public ExtensionFileFilter(String descripcion, String[] extensiones) {
        this.descripcion = descripcion;
        this.extensiones = extensiones;
    }

    public boolean accept(File archivo) {
        // Directories always pass so the user can browse into them.
        if (archivo.isDirectory()) return true;
        String nombre = archivo.getName().toLowerCase();
        for (int i = 0; i < extensiones.length; i++) {
            // Case is ignored on both sides and the dot is required, so "pdf" matches "A.PDF" but
            // not "xpdf".
            if (nombre.endsWith("." + extensiones[i].toLowerCase())) return true;
        }
        return false;
    }

    public String getDescription() {
        return descripcion;
    }
}
