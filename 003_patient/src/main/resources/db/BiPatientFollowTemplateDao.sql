-- PatientFollowTemplate (PatientFollowTemplateBO): follow-up scripts per brand; id set by the code
CREATE TABLE IF NOT EXISTS ps_patient_follow_template (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  remark VARCHAR(255) NULL,
  pharmaceutical_id VARCHAR(64) NULL,
  adverse_reactions TEXT NULL,
  last_visit TEXT NULL,
  dependency TEXT NULL,
  drug_withdrawal TEXT NULL,
  administration_time TEXT NULL,
  sports_conditions TEXT NULL,
  weight TEXT NULL,
  emotional_situation TEXT NULL,
  improvement TEXT NULL,
  other TEXT NULL,
  status INT NULL DEFAULT 1,
  PRIMARY KEY (id),
  KEY idx_follow_template_brand (pharmaceutical_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
