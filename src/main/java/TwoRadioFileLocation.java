/*
 * Builds a wizard panel where the user either keeps a default or picks a file, by typing a path or
 * by browsing with a file dialog. yesSelected holds the choice, 1 for the file option and 0 for
 * the defaults. The radio listener, showSelection and getUserSelection all work from it, and the
 * text field and Browse button are enabled only while it is 1. getValidation and setValidation
 * save and restore the choice and path in two static tables that every instance shares, keyed by
 * integers from a static counter, so a panel can be put back as it was when revisited.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

import oracle.ewt.button.PushButton;
import oracle.ewt.dialog.directory.DirectoryDrive;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.lwText.LWTextComponent;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiip.oiipg.OiipgFileSystem;

/**
  *  
  * TwoRadioFileLocation.java  
  * A wizard panel with two radio buttons: one keeps the default, the other
  * prompts for a file location.
  *
  */
public class TwoRadioFileLocation extends OiifpWizPanel implements ActionListener, ItemListener
{
	/**
	 * Each panel owns its controls. The listeners compare event sources against these fields.
	 */
	private LWCheckbox yesCheck;
	private LWCheckbox noCheck;
    private LWCheckboxGroup radioGroup;

    private LWButton     browseButton;

    private final static int INSETS = 5;
    private final static String DEFAULT_TITLE = "Title";
    private final static String DEFAULT_PROMPT = "Prompt";
    private final static String DEFAULT_CHOICE1 = "Accept Defaults";
    private final static String DEFAULT_CHOICE2 = "Select File";

    // Prompt
    private MultiLineLabel promptLabel; 
    private LWTextField textField; 
    private Color promptLabelColor;
    private Color textFieldColor;
    private Color optionColor;
    private Container frame; 
    private OiipgFileSystem oifSys;  
    private DirectoryDrive[] directoryDrive; 

    /**
     * 1 when the file option is chosen and 0 for defaults; setValidation turns any other cached
     * value into 0.
     */
    private int yesSelected = 0;
    
    // Attributes for persistence support
    private static int  nCounter = 0;
    /**
     * Key this instance last restored through setValidation. It is 0 before any call and -1 after
     * a call with a key of zero or less; in both cases getValidation takes a fresh key.
     */
    private        int  nCurrentCacheIndex;
    private static Hashtable savedRadioStates;
    private static Hashtable savedFileName;

	public TwoRadioFileLocation()
	{
       // Passes an empty prompt and path, then fills in the default title and prompt and an empty
       // path.
       this("", "", DEFAULT_CHOICE1, DEFAULT_CHOICE2);
       setTitleLabel(DEFAULT_TITLE);
	   setPrompt(DEFAULT_PROMPT);
	   setDefaultPath("");
	}


    /**
     *
     * Constructor to set the prompt, the accept default label and the select file label from given arguments
     *
     */
	public TwoRadioFileLocation (String prompt, String dirName, String dirDefaultStr, String dirUserLocateStr)
	{
	    super(DEFAULT_TITLE);
	    
	    radioGroup = new LWCheckboxGroup();
	    GridBagLayout gridbag = new GridBagLayout();
		super.mainPanel.setLayout(gridbag);
		GridBagConstraints constraints = new GridBagConstraints();

	    // Message Prompt
		constraints.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
		constraints.fill = GridBagConstraints.HORIZONTAL;
		promptLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),prompt);
		constraints.gridx = 0; 
		constraints.weightx = 1.0; 
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(promptLabel,constraints);
		super.mainPanel.add(promptLabel);

		constraints.fill = GridBagConstraints.HORIZONTAL;
		 constraints.weightx = 1.0; 
        constraints.gridwidth = GridBagConstraints.REMAINDER; 
		// The defaults radio starts selected, so the field and Browse start disabled, matching
		// yesSelected at 0.
		noCheck = new LWCheckbox(dirDefaultStr, radioGroup, true);
		noCheck.addItemListener(this);
		gridbag.setConstraints(noCheck, constraints);
		super.mainPanel.add(noCheck);
		
        constraints.gridwidth = GridBagConstraints.REMAINDER; 
		yesCheck = new LWCheckbox(dirUserLocateStr, radioGroup, false);
		yesCheck.addItemListener(this);
		gridbag.setConstraints(yesCheck, constraints);
		super.mainPanel.add(yesCheck);

		// Text field for file location 
		textField = new  LWTextField(dirName);
	    textField.setEnabled(false);

		// RELATIVE leaves the last cell of this row for the Browse button added next.
		constraints.gridwidth = GridBagConstraints.RELATIVE;
		gridbag.setConstraints(textField, constraints);
		super.mainPanel.add(textField);
		
				

		// Browse Button
		browseButton = new LWButton("Browse");
		 browseButton.setRightmost(true);
		 // mnemonic key
		 browseButton.setMnemonicChar('B');
		 browseButton.setEnabled(false);
		 browseButton.addActionListener (this);  
		 // VERTICAL fill keeps the button from stretching across the row.
		 constraints.fill = GridBagConstraints.VERTICAL;
		 constraints.gridwidth = GridBagConstraints.REMAINDER;
		 constraints.gridx = GridBagConstraints.RELATIVE; 
		 gridbag.setConstraints(browseButton, constraints);
		 super.mainPanel.add(browseButton);

		// get the original colors
		 promptLabelColor = promptLabel.getBackground(); 
		 textFieldColor = textField.getBackground();
		 optionColor = yesCheck.getBackground();
	} 

	public void actionPerformed (ActionEvent evt) 
	{ 

		Object objSource = evt.getSource(); 
	 
		if (objSource == browseButton) 
		{
		    // Walks up the parents from this panel to the enclosing Frame, which FileDialog needs
		    // as its owner.
		    frame = this;
			oifSys = new OiipgFileSystem();
			directoryDrive = oifSys.getDirectoryDrives(); 
			// Pressing Browse marks the file radio as chosen before the dialog opens.
			yesCheck.setState(true);
			noCheck.setState(false);
			
			while (!(frame instanceof Frame))
			{
			   frame = frame.getParent();
			}

	     FileDialog fd = new FileDialog((Frame)frame, "File Dialog");
            // show blocks until the modal dialog closes; getFile is null if the user cancels.
            fd.show();

            if(fd.getFile() != null)
            {
               // The path is the returned directory and file name joined as they come back.
               setUserSelect (fd.getDirectory() + fd.getFile());
            } 
            else 
            {
                // nothing chosen: retry from the working directory
                fd.setDirectory(System.getProperty("user.dir"));
                // A second cancel leaves the field unchanged.
                fd.show();
                if(fd.getFile() != null)
                {
                    setUserSelect (fd.getDirectory() + fd.getFile());
                }
            }

 		} 
	} 

    /**
     * Only the two radios register this listener; each branch sets yesSelected and enables or
     * disables the field and Browse to match.
     */
    public void itemStateChanged(ItemEvent evt)
	{
		Object objSource = evt.getSource();
		if (objSource == yesCheck)
		{
			yesSelected = 1;
			browseButton.setEnabled(true);
			textField.setEnabled(true);

		}
		if (objSource == noCheck)
		{
			yesSelected = 0;
			browseButton.setEnabled(false);
			textField.setEnabled(false);

		}
	}

    public void setDefaultPath(String defaultPathName)
    {
        // Changes the field text only; the radio choice stays as it is.
        textField.setText(defaultPathName);
    }

	public String getPrompt()
	{
	   return promptLabel.getText();
	}

	public void setPrompt(String label)
	{
	   // A null prompt is ignored and the current text stays.
	   if(label != null)
       		promptLabel.setText(label); 
    }


	/**
	 * Returns {"YES", field text} when the file option is chosen, otherwise {"NO", ""}, so a typed
	 * path is dropped while defaults are chosen.
	 */
	public String[] getUserSelection()
	{
		String[] sRslt = new String[2];
		if (yesSelected == 1)
		{
			sRslt[0] = "YES";
			sRslt[1] = textField.getText(); 
		} 
		else 
		{
			sRslt[0] = "NO";
			sRslt[1] = "";
		} 
		return sRslt;

    } 

    /**
     * Takes what getUserSelection gives: {"YES", path} selects the file option with that path, and
     * anything else selects the defaults and leaves the field as it is.
     */
    public void setUserSelection(String[] userSelection)
    {
        // equals is case sensitive, so "yes" selects the defaults; an empty array throws.
        yesSelected = "YES".equals(userSelection[0]) ? 1 : 0;
        showSelection();
        if (yesSelected == 1)
            textField.setText(userSelection[1]);
	}

	// Puts the radios, the text field and Browse in line with yesSelected.
	private void showSelection()
	{
		// Sets both radio states explicitly so the display matches even when called from code
		// rather than a click.
		if (yesSelected == 1)
		{
			browseButton.setEnabled(true);
			textField.setEnabled(true);
			yesCheck.setState(true);
			noCheck.setState(false);
		} else {
			browseButton.setEnabled(false);
			textField.setEnabled(false);
			yesCheck.setState(false);
			noCheck.setState(true);
		}
	}

	public Integer getValidation()
	{
            // The first instance that saves creates the static tables, and every instance shares
            // them after that.
            if (savedRadioStates == null)
            {
		savedRadioStates = new Hashtable();
            }
            if (savedFileName == null)
            {
		savedFileName = new Hashtable();
            }
            // Saved radio button states & file
            int nToCacheKey;
            // After a restore, the entry is overwritten under the same key; otherwise a new key is
            // taken. For example, two fresh panels saving in turn get keys 1 and 2.
            if(nCurrentCacheIndex > 0)
            {
		nToCacheKey = nCurrentCacheIndex;
            }
            else
            {
		// Cache the user inputs under a new key
		nCounter ++;
		nToCacheKey = nCounter;
            }
            savedRadioStates.put(new Integer(nToCacheKey),new Integer(yesSelected));
           // The field text is saved whichever radio is chosen, so a path typed before switching
           // to defaults survives a restore.
           savedFileName.put(new Integer(nToCacheKey), new String(textField.getText()));
	    // The caller keeps this key and passes it back to setValidation to restore this state.
	    return (new Integer(nToCacheKey));

	}

	public void setValidation(Integer key)
	{
            if(key.intValue() > 0)
            {
		 Integer objTemp = (Integer)savedRadioStates.get(key);
		 if(objTemp != null)
		 {
		    yesSelected = objTemp.intValue();
			// A missing or out-of-range cached choice falls back to 0, the defaults option.
			if (yesSelected < 0 || yesSelected > 1)
			{
				System.out.println("Warning: nCachedYesSelected was not valid. Value= " + yesSelected);
				yesSelected = 0;
			}
		} else {
			yesSelected = 0;
		}
		// showSelection runs before the field is refilled, so the enabled state already matches
		// the restored choice.
		showSelection();
		// retrieve old file name
		String objTempFileName = (String)savedFileName.get(key);
		if (objTempFileName != null)
		{
		    textField.setText(objTempFileName); 
		} else {
		    textField.setText("");
		}
	
		// Keeping the key makes the next getValidation save over the same entry instead of taking
		// a new one.
		nCurrentCacheIndex = key.intValue();

	 } else {
	   nCurrentCacheIndex = -1;
	 }
	 }
	//
	// Primarily for method browse button, need to get the selection information.
	//
	public void setUserSelect (String path)
	{
	   // A null path leaves the field as it was.
	   if(path != null)
            textField.setText(path);
	}
	
   public String getBrowseOptionLabel() {
        // The browse option's label is the label of the yes radio; the default option's label is
        // on the no radio.
        return yesCheck.getLabel();
    }

   public void setBrowseOptionLabel(String browseOptionLabel) {
        // Set the display string in the browse option check box
        if (browseOptionLabel != null) {
           yesCheck.setLabel(browseOptionLabel);
        } 
    }

    public String getDefaultOptionLabel() {
       return noCheck.getLabel();
    }

    public void setDefaultOptionLabel(String defaultOptionLabel) {
        if (defaultOptionLabel != null) {
	   noCheck.setLabel(defaultOptionLabel);
        } 
    }
    
    
    
    
public void markPrompt()
	{
		// Mark methods paint with the base panel's mark color. The matching unmark methods restore
		// colors read in the constructor, and both option radios go back to the one color taken
		// from the yes radio.
		promptLabel.setBackground(super._markColor);
	}

	public void unmarkPrompt()
	{
		promptLabel.setBackground(promptLabelColor);
	}

	public void markDirectory()
	{
	  	textField.setBackground(super._markColor);
	}

	public void unmarkDirectory()
	{
	   textField.setBackground(textFieldColor);

	}
public void markBrowseOptionLabel()
	{
	  	yesCheck.setBackground(super._markColor);
	}
	
public void unmarkBrowseOptionLabel()
	{
	  	yesCheck.setBackground(optionColor);
	}	
public void markDefaultOptionLabel()
	{
	  	noCheck.setBackground(super._markColor);
	}
public void unmarkDefaultOptionLabel()
	{
	  	noCheck.setBackground(optionColor);
	}	
	
	
	
	
	
	

 }
