/*
 * Builds a wizard panel that asks whether to register with a metadata repository and, if so, at
 * which host and port, with a separate box for SSL-only use. The constructor only places the
 * prompt label. checkAndBuildDialog builds the radios, fields and SSL box once, and it waits until
 * both setDefaultHost and setDefaultPort have run. Label setters store their strings and also push
 * them to the controls once built, so they can be called before or after the build. The radio
 * listener keeps the register flag and the enabled state of the fields and SSL box in step, and
 * the getters read them back.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;

public class RegisterRepSSL
   extends OiifpWizPanel
   implements ItemListener
{
   /**
    * Pixel gap on every side of each control; the host, port and SSL prompt rows use 20 on the
    * left instead, to indent under their radio.
    */
   private final static int INSETS = 5;
   private final static String DEFAULT_TITLE = "Register Metadata Repository";
   private final static String DEFAULT_PROMPT = "Before Oracle 9iAS instances ...";

   // Host, and Port
   private MultiLineLabel _textLabel;
   private LWCheckbox yesCheck;
   private LWCheckbox noCheck;
   private LWCheckboxGroup radioGroup;
   private LWLabel _hostPromptLabel;
   private LWLabel _portPromptLabel;
   private LWTextField textHost;
   private LWTextField textPort;

   // Colors
   private boolean register;
   private Color textHostColor;
   private Color textPortColor;
   private Color _textLabelColor;
   private Color useOnlySSLPromptColor;
   private String defaultHost;
   private String defaultPort;
   /**
    * Becomes true at the end of checkAndBuildDialog; setters test it before touching controls that
    * do not exist yet.
    */
   private boolean dlgCreated;
   
   // use only ssl stuff.
   private LWCheckbox useOnlySSLCheck;
   private String useOnlySSLCheckStr = "";
   private MultiLineLabel useOnlySSLPrompt;
   private String useOnlySSLPromptStr = "";
   /**
    * Starting state for the SSL box, read only by the build; later changes go straight to the box.
    */
   private boolean defaultUseOnlySSL = false;

   // strings
   private String yesStr = "";
   private String noStr = "";
   private String hostnameStr = "";
   private String portnumberStr = "";




	/**
	 * Creates the panel with the default title and prompt.
	 */
	public RegisterRepSSL()
	{

		_textLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
		_textLabel.setPreferredAspectRatio(0.0f);
		// The prompt sits in the north of mainPanel, while the built controls go into dlgPanel
		// with their own grid.
		super.mainPanel.add(_textLabel, BorderLayout.NORTH);
	    dlgCreated = false;
	    setTitleLabel(DEFAULT_TITLE);
		setPrompt(DEFAULT_PROMPT);
		
	}

   public void checkAndBuildDialog()
   {
        // The build needs both defaults, so it runs on whichever of setDefaultHost or
        // setDefaultPort comes second; the dlgCreated check stops a later call from adding a
        // second set of controls.
        if (defaultHost == null) return;
        if (defaultPort == null) return;
        if (dlgCreated)          return;
        
         // The panel starts with the yes radio chosen and both fields enabled.
         register = true;
        
        textPort = new LWTextField(defaultPort);
        textPort.setText(defaultPort);
        textPort.setEnabled(register);

        textHost = new LWTextField(defaultHost);
        textHost.setText(defaultHost);
        textHost.setEnabled(register);
        
        invalidate();
        
		 GridBagLayout gridbag = new GridBagLayout();
		 super.dlgPanel.setLayout(gridbag);
		 GridBagConstraints constraints = new GridBagConstraints();
		
		 // Use 5 pixels around the text labels.
		 constraints.insets = new Insets(INSETS, INSETS, INSETS, INSETS);

		 constraints.fill = GridBagConstraints.HORIZONTAL;
		 constraints.anchor = GridBagConstraints.NORTHWEST;
		
		 // add the radio grouping for host / port
		 constraints.gridwidth = GridBagConstraints.RELATIVE;
		 constraints.weightx = 1.0;

        radioGroup = new LWCheckboxGroup();
        yesCheck = new LWCheckbox(yesStr, radioGroup, register);
        // REMAINDER replaces the RELATIVE set just above, so the yes radio takes the whole row.
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        yesCheck.addItemListener(this);
        gridbag.setConstraints(yesCheck, constraints);
        super.dlgPanel.add(yesCheck);
        Misc.ComponentMakeFontBold(yesCheck);
        
        // Each of the host and port rows pairs a RELATIVE label with a REMAINDER field, giving
        // label and field on one line, indented 20 pixels.
        constraints.insets = new Insets(INSETS, 20, INSETS, INSETS);
        _hostPromptLabel = new LWLabel(hostnameStr);
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(_hostPromptLabel, constraints);
        super.dlgPanel.add(_hostPromptLabel);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(textHost, constraints);
		 super.dlgPanel.add(textHost);

        _portPromptLabel = new LWLabel(portnumberStr);
        constraints.gridwidth = GridBagConstraints.RELATIVE;
        gridbag.setConstraints(_portPromptLabel, constraints);
        super.dlgPanel.add(_portPromptLabel);
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        gridbag.setConstraints(textPort, constraints);
        super.dlgPanel.add(textPort);

   

		 // add the second radio button
		 constraints.anchor = GridBagConstraints.NORTHWEST;
		 constraints.fill = GridBagConstraints.HORIZONTAL;
		 // gridx 0 puts the no radio back in the first column after the port row.
		 constraints.gridx = 0;
		 constraints.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
		
		 constraints.gridwidth = GridBagConstraints.REMAINDER;
		 noCheck = new LWCheckbox(noStr, radioGroup, !register);
		 noCheck.addItemListener(this);
		 gridbag.setConstraints(noCheck, constraints);
		 super.dlgPanel.add(noCheck);
       Misc.ComponentMakeFontBold(noCheck);
       
       // add the useSSL option
       
        useOnlySSLCheck = new LWCheckbox(useOnlySSLCheckStr, null, defaultUseOnlySSL);
	     gridbag.setConstraints(useOnlySSLCheck, constraints);
		  super.dlgPanel.add(useOnlySSLCheck);
        Misc.ComponentMakeFontBold(useOnlySSLCheck);
        useOnlySSLPrompt = new MultiLineLabel(WordWrapper.getTextWrapper(), useOnlySSLPromptStr);
        useOnlySSLPrompt.setPreferredAspectRatio(0.0f);
        constraints.insets = new Insets(INSETS, 20, INSETS, INSETS);
        gridbag.setConstraints(useOnlySSLPrompt, constraints);
        super.dlgPanel.add(useOnlySSLPrompt);
        
        // get the original colors
		  _textLabelColor = _textLabel.getBackground();
		  textPortColor = textPort.getBackground();
		  textHostColor = textHost.getBackground();
        
        dlgCreated = true;
	     // Lays out the controls now that all of them are added.
	     validate();		

   }
      
	public void setPrompt(String msg)
	{
		// Calling invalidate and then validate around the change makes the container redo its
		// layout for text of a new length.
		invalidate();
		_textLabel.setText(msg);
		validate();		
	}

   public void setYesStr(String s)
   {
      invalidate();
      yesStr = s;
      if (dlgCreated) yesCheck.setLabel(yesStr);
      validate();		
   }

   public void setNoStr(String s)
   {
      invalidate();
      noStr = s;
      if (dlgCreated) noCheck.setLabel(noStr);
      validate();		
   }


   public void setHostnameStr(String s)
   {
      invalidate();
      hostnameStr = s;
      if (dlgCreated) _hostPromptLabel.setText(hostnameStr);
      validate();		
   }
   public void setPortnumberStr(String s)
   {
      invalidate();
      portnumberStr = s;
      if (dlgCreated ) _portPromptLabel.setText(portnumberStr);
      validate();		
   }
   /**
    * Before the build the text is dropped, not stored, and the field later shows the value from
    * setDefaultHost; setPort behaves the same way.
    */
   public void setHost(String s)   
   {
      invalidate();
      if (dlgCreated) textHost.setText(s);
      validate();		
   }
   public void setPort(String s)
   {
      invalidate();
      if (dlgCreated) textPort.setText(s);
      validate();		
   }
   public void setUseOnlySSL(String b)
   {
      invalidate();
      // Only "Y" in any letter case checks the box, and any other value unchecks it. Before the
      // build the value becomes the box's starting state.
      boolean useOnlySSL = b.equalsIgnoreCase("Y");
      if (dlgCreated)
      {
         useOnlySSLCheck.setState(useOnlySSL);  
      }
      else defaultUseOnlySSL = useOnlySSL;
      validate();		
   }
   public void setUseOnlySSLStr(String s)
   {
      invalidate();
      useOnlySSLCheckStr = s;
      if (dlgCreated) useOnlySSLCheck.setLabel(useOnlySSLCheckStr);
      validate();		
   }
    public void setUseOnlySSLPrompt(String s)
   {
      invalidate();
      useOnlySSLPromptStr = s;
      if (dlgCreated) useOnlySSLPrompt.setText(useOnlySSLPromptStr);
      validate();		
   }
   
	public void markPrompt()
	{
		// Paints with the base panel's mark color; unmarkPrompt restores the background saved
		// during the build.
		_textLabel.setBackground(super._markColor);
	}
	public void markUseOnlySSLPrompt()
	{
		useOnlySSLPrompt.setBackground(super._markColor);
	}

	public void unmarkPrompt()
	{
		_textLabel.setBackground(_textLabelColor);
	}
	public void unmarkUseOnlySSLPrompt()
	{
		useOnlySSLPrompt.setBackground(useOnlySSLPromptColor);
	}

	/**
	 * Only the two radios register this listener. Choosing no clears and disables the SSL box as
	 * well as the fields; choosing yes again re-enables it but leaves it unchecked.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
		Object objSource = evt.getSource();
		if (objSource == yesCheck)
		{
			register = true;
		   textPort.setEnabled(true);
			textHost.setEnabled(true);
			
		      useOnlySSLCheck.setEnabled(true);
		      useOnlySSLPrompt.setEnabled(true);

		}

		if (objSource == noCheck)
		{
			register = false;
			textHost.setEnabled(false);
			textPort.setEnabled(false);
			useOnlySSLCheck.setState(false); 
			useOnlySSLCheck.setEnabled(false);
		    useOnlySSLPrompt.setEnabled(false);

		}
   }

   public String getRegister()
   {
      // Gives the flag as Y or N, the same letters that setUseOnlySSL accepts and getUseOnlySSL
      // returns.
      if (register) return new String("Y");
      else          return new String("N");
   }

   public String getPort()
   {
      // Reads the field's current text, which the user may have edited away from the default.
      return new String(textPort.getText());
   }

   public String getHost()
   {
      return new String(textHost.getText());
   }
   
   public String getUseOnlySSL()
   {
      if(useOnlySSLCheck.getState())
         return new String("Y");
      else
         return new String("N");
   }

    /**
     * Returns register, host and port in that order; with port 1521 typed but no chosen, the
     * result is {N, "", ""}. The SSL choice is not included and is read through getUseOnlySSL.
     */
    public String[] getResults()
    {
        String [] sRslt = new String[3];
        sRslt[0] = this.getRegister();
        if(register)
        {
           sRslt[1] = this.getHost();
           sRslt[2] = this.getPort();
        }
        else
        {
           sRslt[1] = new String("");
           sRslt[2] = new String("");
        }
        return sRslt;
    }

	public void markDirectory()
	{
	  	// Host and port are marked together as one entry.
	  	textHost.setBackground(super._markColor);
	  	textPort.setBackground(super._markColor);
	}

	public void unmarkDirectory()
	{
		textHost.setBackground(textHostColor);
		textPort.setBackground(textPortColor);
	}
	
	public void setDefaultPort(String port)
	{
	    // Copies the argument and then tries the build; a null port throws here before any field
	    // changes.
	    defaultPort = new String(port);
	    checkAndBuildDialog();
	}
	
	public void setDefaultHost(String host)
	{
	    defaultHost = new String(host);
	    checkAndBuildDialog();
	}	
	
	
	public Integer getValidation()
	{
		// Returns 0 and setValidation ignores its key, so this panel keeps no saved state between
		// visits.
		return (new Integer(0));
	}
	
	
	public void setValidation(Integer key)
	{
	   // nothing to do.
	}	
 


}
