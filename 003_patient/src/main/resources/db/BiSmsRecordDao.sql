-- SmsRecord (SmsRecordBO): follow-up SMS planned per patient and drug; send_status 1 initial, 10 sent, 20 failed; status 1 valid, -1 void
CREATE TABLE IF NOT EXISTS ps_sms_record (
  id VARCHAR(64) NOT NULL,
  create_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  create_person VARCHAR(255) NULL,
  update_time DATETIME NULL DEFAULT CURRENT_TIMESTAMP,
  status INT NULL DEFAULT 1,
  patient_id VARCHAR(64) NULL,
  store_id VARCHAR(64) NULL,
  drug_id VARCHAR(64) NULL,
  main_id VARCHAR(64) NULL,
  sms_type INT NULL,
  business_type INT NULL DEFAULT 1,
  template_code VARCHAR(64) NULL,
  sms_content TEXT NULL,
  send_status INT NULL DEFAULT 1,
  sending_time DATETIME NULL,
  sms_bill_count VARCHAR(16) NULL,
  sms_order_id VARCHAR(64) NULL,
  PRIMARY KEY (id),
  KEY idx_sms_record_sending (sending_time),
  KEY idx_sms_record_main (main_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
