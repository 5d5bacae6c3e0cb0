package ciap.Util;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Ventana cuyo panel de contenido pinta una imagen de fondo sobre toda su superficie.
 */
public class JFrameConFondo extends JFrame {
    private static final long serialVersionUID = 1L;

    private Image imagen;

    public JFrameConFondo() {
        setContentPane(new JPanel() {
            private static final long serialVersionUID = 1L;

            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Scaled to the panel's current size on every repaint; until an image is set, only
                // the default background is painted.
                if (imagen != null) g.drawImage(imagen, 0, 0, getWidth(), getHeight(), this);
            }
        });
    }

    /**
     * Carga la imagen desde la raiz del classpath, por ejemplo "Imagenes/index_ciap.jpg".
     */
    public void setImagen(String ruta) {
        // The leading slash resolves the path from the classpath root, not from this class's
        // package.
        imagen = new ImageIcon(JFrameConFondo.class.getResource("/" + ruta)).getImage();
        repaint();
    }
}
