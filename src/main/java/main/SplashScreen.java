/*
 * Shows a borderless 400x400 window painting a GIF, centred on screen; the constructor blocks its
 * calling thread for 6.5 seconds, then returns with the window still open until splashdispose is
 * called.
 */
package main;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JOptionPane;
import javax.swing.JWindow;

public class SplashScreen extends JWindow {

    Image img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/image/animated.gif"));

    public SplashScreen() {
        try {
            setSize(400, 400);// frame size
            setLocationRelativeTo(null);//frame zentrieren
            show();//frame anzeigen
            // This sleep runs inside the constructor, so "new SplashScreen()" itself takes 6.5
            // seconds.
            Thread.sleep(6500L);//Splash-Anzeigedauer
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error" + ex.getMessage(), "Error:", JOptionPane.PLAIN_MESSAGE);

        }
    }

    @Override
    public void paint(Graphics g) {
        // Passing this as the image observer makes the window repaint as GIF frames arrive, which
        // keeps the animation moving.
        g.drawImage(img, 0, 0, this);//Bild vorne(front)

    }

    public void splashdispose() {
        this.dispose();
    }

}
