package br.com.belrelia.crmbonus.api.util;

import br.com.belrelia.crmbonus.api.models.CampaignData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.border.LineBorder;

/**
 * Cartão de uma campanha na escolha CRM&amp;Bônus: um botão com o título, a vigência e o valor,
 * que guarda a campanha como tag.
 */
public class ButtonCard extends JButton {

    private final CampaignData tag;

    public ButtonCard(String title, String dateText, String valueText, CampaignData tag) {
        super("<html><center><b>" + title + "</b><br><br>" + dateText + "<br><br>" + valueText + "</center></html>");
        this.tag = tag;
        setFont(new Font("Arial", Font.PLAIN, 14));
        setPreferredSize(new Dimension(260, 190));
        setBackground(Color.WHITE);
        setForeground(new Color(65, 30, 90));
        setBorder(new LineBorder(new Color(65, 30, 90), 2, true));
        setContentAreaFilled(false);
        setOpaque(true);
    }

    /** Pinta o fundo escolhido, que o look and feel não pinta sem a área de conteúdo. */
    @Override
    protected void paintComponent(Graphics g) {
        if (isOpaque()) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        super.paintComponent(g);
    }

    public CampaignData getTag() {
        return tag;
    }
}
