/*
 * Holds shared file paths, numeric codes and small helpers for a Swing program. Static paths are
 * resolved once from the working directory, and instance fields build icon and backup paths on
 * them. The methods show modal dialogs, truncate numbers, pad text and format doubles to two
 * decimals.
 */
package ciap.Util;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Direccion {
    /**
     * An empty File resolves to the current working directory, captured when the class loads.
     */
    public static String base = (new File("")).getAbsolutePath();
    public static String base1 = base+"/Imagen/";
    public static String base2 = base+"/xml/";
    public String copy=base1+"/copy.gif";
    public String plus=base1+"/plus.gif";
    public String stop=base1+"/stop.gif";
    public String disk=base1+"/save.gif";
    public String start=base1+"/start.gif";
    public String check=base1+"/check.gif";
    public String delete=base1+"/delete.gif";
    public String search=base1+"/buscar.gif";
    public String listar=base1+"/listar.gif";
    public String imprimir=base1+"/imprimir.gif";
    public String opciones=base1+"/options.gif";
    public String libro=base1+"/disco.gif";
    public String ayuda=base1+"/ayuda.gif";
    public String reloj=base1+"/reloj.gif";
    public String editor=base1+"/editor.gif";
    public String linea=base1+"/linea.gif";
    public String seleccionar=base1+"/seleccionar.gif";
    public String lineaVertical=base1+"/lineaVertical.gif";
    
    /**
     * Consecutive codes from 500 to 512; these are instance fields, not constants.
     */
    public int TablaREPRODUCTORES=500;
    public int TablaSERVICIOS=501;
    public int TablaCONTROLPRENEZ=502;
    public int TablaNACIMIENTOS=503;
    public int TablaDESTETE=504;
    public int TablaENTRADASSALIDAS=505;
    public int TablaMORTANDAD=506;
    public int TablaCAMBIOCATEGORIA=507;
    public int TablaINSUMOALIMENTACION=508;
    public int TablaCONSUMOALIMENTO=509;
    public int TablaENTRADASALIDAALI=510;
    public int TablaCAMBIOCATEGORIAALI=511;
    public int TablaOTROSINSUMOS=512;
    public String seguridad=base+"/utilidades/CopiaDeSeguridad";
/**
 * The dialog is modal, so ventana is raised only after the user closes it; ventana must not be
 * null.
 */
public void mensaje(String mensaje, JFrame ventana){
 
        JOptionPane.showMessageDialog(null, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
        ventana.toFront();
        
}
    
public  void mensajeExitoso(String mensaje, JFrame ventana){
 
        JOptionPane.showMessageDialog(null, mensaje, "Proceso finalizado correctamente", JOptionPane.INFORMATION_MESSAGE);
        ventana.toFront();
        
}

    /**
     * Truncates toward zero: 3.149 with nDec 2 gives 314.9, floored to 3.14, while -3.149 gives
     * -314.9, ceiled to -3.14.
     */
    public  double Truncar(final double nD, final int nDec) {
        double d = nD;
        if (d > 0) {
            d = Math.floor((d * Math.pow(10, nDec))) / Math.pow(10, nDec);
        } else {
            d = Math.ceil((d * Math.pow(10, nDec))) / Math.pow(10, nDec);
        }
        return d;

    }

    /**
     * Adds valor (cantidad minus campo's length) times, in front when orientacion is 0 and after
     * otherwise, so "7", 3, "0", 0 gives "007"; longer campo is returned unchanged.
     */
    public  String RellenaTexto(String campo, int cantidad, String valor, int orientacion) {
        String campoAux = campo;
        int length = campo.length();
        for (int i = 0; i < (cantidad - length); i++) {
            if (orientacion == 0) {
                campoAux = valor + campoAux;
            } else {
                campoAux = campoAux + valor;
            }
        }
        return campoAux;
    }
        
    public  int DeseaRealizarOperacion(String mensaje, String tituloVentana){
        String [] choices={"Si","No"};
        // Returns 0 for Si, 1 for No, or -1 if the dialog is closed.
        int response=JOptionPane.showOptionDialog(null,mensaje, tituloVentana, JOptionPane.YES_NO_OPTION,JOptionPane.PLAIN_MESSAGE,
                                          null,choices,"None of your business");
        
    return response;
    }  
    public String DosDecimales(double nD){
    String aux=String.valueOf(nD);
    try{
     int pos=aux.lastIndexOf(".");
    // String.valueOf gives a point for every finite double, so only NaN or Infinity reach this
    // branch.
    if(pos==-1){
    aux=aux.concat(".00");
    }else{
    String decimal=aux.substring(pos+1, aux.length());
    // Only one-digit fractions are padded, so "2.5" becomes "2.50"; longer ones are kept, not
    // rounded.
    if(decimal.length()==1){
    aux=aux.concat("0");}}
    }catch(Exception ex){
    aux=aux.concat(".00");
    System.out.println("exception: "+aux);
    }
    return aux;
    }
}
